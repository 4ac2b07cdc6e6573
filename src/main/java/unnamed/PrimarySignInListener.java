package unnamed;

import android.app.Activity;

/**
 * The e-mail and password sign-in of the login form: a refusal shows the provider's error in the
 * form, a success clears it and shows the signed-in state.
 */
final class PrimarySignInListener extends SignInHandler {
    private final LoginFragment fragment;

    PrimarySignInListener(LoginFragment fragment, Activity activity, AccountType provider) {
        super(activity, provider);
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {
        fragment.setLoading(false);
        fragment.showLoginError(success ? null : fragment.primaryAccount.getLastError());
        if (success) {
            fragment.updateVisibility();
            super.onResult(true);
        }
    }
}
