/*
 * Result callback that posts the given content version for the key only when the reported result
 * is true; a false result leaves the version unchanged.
 */
package unnamed;

import com.opera.android.PushedContentHandler;

public final class PushedContentToggleCallback implements Listener<Boolean> {
    final PushedContentHandler handler;
    final int key;
    final int value;

    public PushedContentToggleCallback(final PushedContentHandler handler, final int key, final int value) {
        this.handler = handler;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onEvent(final Boolean result) {
        if (!result) {
            return;
        }
        PushedContentHandler.postContentVersion(this.handler, this.key, this.value);
    }
}
