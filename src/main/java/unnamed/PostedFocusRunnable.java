/*
 * Deferred work posted by TabEventRelay after the renderer is gone: unless the tab is disposed, it
 * reports LOADED and zero progress when back navigation is possible, then calls onRendererGone on
 * every observer.
 */
package unnamed;

final class PostedFocusRunnable implements Runnable {
    final TabEventRelay relay;

    PostedFocusRunnable(TabEventRelay relay) {
        this.relay = relay;
    }

    @Override
    public final void run() {
        TabEventRelay relay = this.relay;
        if (relay.owner.disposed) return;

        if (relay.owner.canGoBack()) {
            relay.owner.notifyStatus(TabLoadStatus.LOADED);
            relay.owner.setProgress(0);
        }

        for (TabListener tabListener : relay.owner.observers) {
            tabListener.onRendererGone();
        }
    }
}
