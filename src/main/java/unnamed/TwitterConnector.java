package unnamed;

import android.app.Activity;

/**
 * Connect class to handle sign in for twitter
 */
final class TwitterConnector extends SignInHandler {
    /**
     * Holds the shared state alongside the activity and provider given to the base handler.
     */
    final AccountsState state;

    TwitterConnector(AccountsState state, Activity context, AccountType provider) {
        super(context, provider);
        this.state = state;
    }
}
