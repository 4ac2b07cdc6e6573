/*
 * Tab observer that starts a pushed content check whenever any tab's loading state changes,
 * whether loading starts or stops.
 */
package unnamed;

import com.opera.android.PushedContentHandler;

public final class PushedContentListener extends NoOpTabObserver {
    final PushedContentHandler handler;

    private PushedContentListener(final PushedContentHandler handler) {
        this.handler = handler;
    }

    PushedContentListener(final PushedContentHandler handler, final byte b) {
        this(handler);
    }

    @Override
    public final void onLoadingChanged(final Tab2 tab, final boolean isLoading) {
        PushedContentHandler.checkContent(this.handler);
    }
}
