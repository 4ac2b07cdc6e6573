/*
 * After the base handling of a dialog result, re-runs the fragment's popBackStack so the Twitter
 * controls match the new sign-in state.
 */
package unnamed;

final class ConnectedAccountsSignInCallback extends SessionCallback {
    final AccountsState state;

    ConnectedAccountsSignInCallback(AccountsState state, AuthProvider source) {
        super(source);
        this.state = state;
    }

    @Override
    public final void onResult(boolean signedIn) {
        super.onResult(signedIn);
        state.fragment.popBackStack();
    }
}
