/*
 * Builds the loader stack for one feed and exposes its outer loader, along with the PendingQueue
 * shared by the filtering and throttling layers.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Coordinates data flow with the help of a decoration chain.
 */
public final class FeedPipeline {
    public final FeedLoader loader;
    public final PendingQueue queue;
    private final Context context;

    FeedPipeline(List<FeedLoader> async, FeedLoaderListener listener, Context context) {
        // Assigned before buildPipeline because that method reads this.context for the
        // connectivity guard.
        this.context = context;
        this.queue = new PendingQueue();
        // The queue is created first so that the same instance reaches FilteringProvider and
        // ThrottledFeedLoader, whose constructor installs a QueueListener on it.
        this.loader = this.buildPipeline(this.queue, async);
        this.loader.setListener(listener);
    }

    private FeedLoader buildPipeline(PendingQueue queue, List<FeedLoader> loaders) {
        List<FeedLoader> wrappedLoaders = new ArrayList<>(loaders.size());
        for (FeedLoader loader : loaders) {
            // Per-source chain, from the inside out: CooldownFeedLoader, RetryProvider, then
            // ThrottledProvider with 5 minutes, which is 300,000 ms.
            wrappedLoaders.add(
                    new ThrottledProvider(
                            new RetryProvider(
                                    new CooldownFeedLoader(loader)
                            ),
                            TimeUnit.MINUTES.toMillis(5)
                    )
            );
        }

        // Shared chain around all sources, from the inside out: FallbackProvider,
        // FilteringProvider, ReentrancyGuardProvider, ConnectivityGuardProvider, then
        // ThrottledFeedLoader, which keeps loading while fewer than two items are pending.
        return new ThrottledFeedLoader(
                new ConnectivityGuardProvider(
                        new ReentrancyGuardProvider(
                                new FilteringProvider(
                                        new FallbackProvider(wrappedLoaders),
                                        queue
                                )
                        ),
                        this.context
                ),
                queue
        );
    }
}
