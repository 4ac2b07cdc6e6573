/*
 * Runnable that completes the pending pushed content request, passing on the enabled flag it was
 * built with.
 */
package unnamed;

import com.opera.android.PushedContentHandler$Request;

public final class RequestRunnable implements Runnable {
    final boolean enabled;

    public RequestRunnable(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        PushedContentHandler$Request.finishRequest(this.enabled);
    }
}
