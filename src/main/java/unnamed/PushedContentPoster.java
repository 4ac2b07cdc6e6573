/*
 * Runnable that may run on any thread. It moves the content check to the main thread by posting a
 * PushedContentPostTask to a Handler on the main looper, which then runs startContentCheck with
 * this object's handler and flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.opera.android.PushedContentHandler;

public final class PushedContentPoster implements Runnable {
    final PushedContentHandler handler;
    final boolean enabled;

    public PushedContentPoster(final PushedContentHandler handler, final boolean enabled) {
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new PushedContentPostTask(this));
    }
}
