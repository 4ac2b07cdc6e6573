package unnamed;

import android.app.Activity;

/** The Twitter sign-in of the login form: the form shows the new state, then the result. */
final class SignInCompletionListener extends SignInHandler {
    private final LoginFragment fragment;

    SignInCompletionListener(LoginFragment fragment, Activity activity, AccountType provider) {
        super(activity, provider);
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {
        fragment.updateVisibility();
        super.onResult(success);
    }
}
