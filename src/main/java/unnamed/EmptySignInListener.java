package unnamed;

/** Ends the login form's loading state for a type that starts no sign-in. */
final class EmptySignInListener extends AuthListener {
    private final LoginFragment fragment;

    EmptySignInListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {
        fragment.setLoading(false);
    }
}
