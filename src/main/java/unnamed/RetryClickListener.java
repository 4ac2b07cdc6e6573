/*
 * Dialog button listener that runs the given action on any click; SignInHandler passes a
 * SessionRefreshTask for Twitter.
 */
package unnamed;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    final SignInHandler handler;
    final Runnable action;

    RetryClickListener(SignInHandler handler, Runnable action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.run();
    }
}
