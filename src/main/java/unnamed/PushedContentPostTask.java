/*
 * Main-thread half of PushedContentPoster: starts the handler's content check with the poster's
 * enabled flag.
 */
package unnamed;

import com.opera.android.PushedContentHandler;

final class PushedContentPostTask implements Runnable {
    final PushedContentPoster parent;

    PushedContentPostTask(final PushedContentPoster parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        PushedContentHandler.startContentCheck(this.parent.handler, this.parent.enabled);
    }
}
