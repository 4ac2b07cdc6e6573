/*
 * Chains several feed loaders and loads through the first one whose hasMore is false. When the
 * running loader signals a start, the shared FallbackListener switches to another such loader.
 * hasMore on the chain is true only when every loader reports true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class FallbackProvider implements FeedLoader {
    private final List<FeedLoader> providers;
    private FeedLoader current;

    FeedLoaderListener listener;

    FallbackProvider(List<FeedLoader> providers) {
        // An empty list is rejected, so current is never null.
        if (providers.isEmpty()) {
            throw new IllegalArgumentException("Provider list should not be empty.");
        }
        // The copy keeps later changes to the caller's list out of the chain; current and the
        // listeners are taken from the same elements.
        this.providers = new ArrayList<>(providers);
        current = providers.get(0);
        FallbackListener fallbackListener = new FallbackListener(this);
        for (FeedLoader p : providers) {
            p.setListener(fallbackListener);
        }
    }

    @Override
    public final void setListener(FeedLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean hasMore() {
        return findAvailable() == null;
    }

    /**
     * Only the current loader is reset, not the others in the chain.
     */
    @Override
    public final void reset() {
        current.reset();
    }

    @Override
    public final void load() {
        switchProvider();
        current.load();
    }

    final boolean switchProvider() {
        FeedLoader firstAvailable = findAvailable();
        // Returns false when no loader is available or the first available one is already current.
        // For example, with loaders A and B, A.hasMore true and B.hasMore false, current moves
        // from A to B and the method returns true.
        if (firstAvailable == null || current == firstAvailable) {
            return false;
        }
        current = firstAvailable;
        return true;
    }

    private FeedLoader findAvailable() {
        for (FeedLoader p : providers) {
            if (!p.hasMore()) {
                return p;
            }
        }
        return null;
    }
}
