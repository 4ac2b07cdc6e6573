/*
 * Groups the accounts fragment, its AccountManager and the Twitter provider that manager returns
 * at construction, so click handlers and callbacks can share them.
 */
package unnamed;

final class AccountsState {
    final ConnectedAccountsFragment fragment;
    final AccountManager presenter;
    final AuthProvider accountSource;

    AccountsState(ConnectedAccountsFragment fragment, AccountManager manager) {
        this.fragment = fragment;
        this.presenter = manager;
        this.accountSource = manager.getProvider(AccountType.TWITTER);
    }
}
