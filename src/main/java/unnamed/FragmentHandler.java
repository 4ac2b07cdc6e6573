/*
 * Handler that runs two deferred activity steps chosen by message code. Code 1 finishes a stop
 * only if the activity is still marked stopped when the message arrives. Code 2 calls
 * onResumeFragments and then mFragments.b(). Other codes go to the default Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

final class FragmentHandler extends Handler {
    final FragmentActivity activity;

    FragmentHandler(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // The flag is read when the message is handled, so a stop that was undone after
                // posting is skipped.
                if (this.activity.mStopped) {
                    this.activity.doReallyStop(false);
                }
                break;
            case 2:
                this.activity.onResumeFragments();
                this.activity.mFragments.b();
                break;
            default:
                super.handleMessage(message);
                break;
        }
    }
}
