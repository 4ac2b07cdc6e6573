/*
 * FallbackProvider installs this one listener on each of its loaders, and it forwards results and
 * start signals to the provider's own listener.
 */
package unnamed;

import java.util.List;

final class FallbackListener implements FeedLoaderListener {
    final FallbackProvider owner;

    FallbackListener(FallbackProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(List<FeedItem> items) {
        if (owner.listener != null) {
            FeedLoaderListener feedLoaderListener = owner.listener;
            feedLoaderListener.onResult(items);
        }
    }

    @Override
    public final void onStart() {
        if (owner.listener != null) {
            owner.listener.onStart();
        }
        // After a start signal, the provider reloads only if switchProvider actually moved to a
        // different loader, so the chain advances instead of restarting the same one.
        if (owner.switchProvider()) {
            owner.load();
        }
    }
}
