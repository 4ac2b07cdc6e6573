/*
 * Coordinates loading for a set of feed providers built from a feed key. Setup creates a remote
 * loader for each load type except PROVIDER, plus one ProviderLoader that listens to each
 * provider's own results. request either runs a load at once or, for queued types, adds it to a
 * FIFO queue where only one load is active at a time. Each loader reports back through emitResult,
 * which posts a FetchState on the results bus, frees the active slot and starts the next pending
 * load.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FeedSectionManager {
    private ProviderLoader provider;
    private boolean loading;

    public final ResultBus results = new ResultBus();
    final List<BaseFeedProvider> sections = new LinkedList<>();
    public final Map<FeedLoadType, BaseRequest> loaders = new HashMap<>();
    private final LinkedList<PendingLoad> pendingLoads = new LinkedList<>();
    private PendingLoad activeLoad;
    private final FeedProviderFactory source;

    public FeedSectionManager(FeedKey key, FeedProviderFactory source) {
        this.source = source;
        initLoaders();
        load(key, false);
    }

    protected void initLoaders() {
        for (FeedLoadType t : FeedLoadType.values()) {
            // PROVIDER gets no entry in loaders; its work is done by the separate provider field.
            if (t != FeedLoadType.PROVIDER) {
                loaders.put(t, t != FeedLoadType.PROVIDER ? new RemoteFeedLoader(this, t) : null);
            }
        }

        provider = new ProviderLoader(this);
    }

    protected final void load(FeedKey key, boolean enabled) {
        // The old providers are unsubscribed and dropped before the new key's providers are built.
        reset(enabled);
        for (BaseFeedProvider feed : source.createProviders(key)) {
            provider.subscribe(feed);
            sections.add(feed);
        }
    }

    public final void reset(boolean active) {
        // Set so that the first result posted after this reset is marked finished.
        loading = true;

        for (BaseFeedProvider feed : sections) {
            feed.onActiveChanged(active);
            provider.unsubscribe(feed);
        }

        sections.clear();

        for (BaseRequest loader : loaders.values()) {
            loader.deactivate();
        }

        activeLoad = null;
        pendingLoads.clear();
    }

    public boolean request(CacheKey request) {
        BaseRequest loader = loaders.get(request.key);

        boolean result;
        if (request.key.queued) {
            PendingLoad next = new PendingLoad(loader, request);
            // A request equal to the active load or to a queued one is dropped and answered with
            // false.
            boolean shouldStart = !isPending(next);
            if (shouldStart) {
                pendingLoads.add(next);
            }

            if (shouldStart) {
                startNextPending();
                result = true;
            } else {
                result = false;
            }
        } else {
            // Unqueued types call the loader directly; its answer tells whether a load started.
            result = loader.matches(request);
        }

        return result;
    }

    public final boolean isPending(PendingLoad load) {
        return load.equals(activeLoad) || pendingLoads.contains(load);
    }

    final void emitResult(FeedLoadType type, List<ImpressionTracker> data, int page, FailureInfo failure) {
        FetchState fetchState = new FetchState(type, data, page, failure);
        boolean wasLoading = loading;
        // For example, a REFRESH with page 2 is marked finished, while a LOADING_MORE with page 2
        // after the first result is not.
        boolean morePlease = wasLoading || type.isRefresh() && page != 0;
        loading = false;
        fetchState.finished = morePlease;
        results.post(fetchState);

        if (type.queued) {
            // Only queued types ever hold the active slot, so only they release it.
            activeLoad = null;
        }

        startNextPending();
    }

    private void startNextPending() {
        if (activeLoad == null && !pendingLoads.isEmpty()) {
            PendingLoad next = pendingLoads.pop();
            activeLoad = next;
            if (!next.loader.matches(next.request)) {
                // When the loader refuses, an empty result is emitted at once, which clears
                // activeLoad and recursively starts the following load.
                emitResult(next.request.key, Collections.<ImpressionTracker>emptyList(), 0, null);
            }
        }
    }
}
