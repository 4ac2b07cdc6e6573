package unnamed;

import rx.functions.Action1;
import rx.Emitter;

final class DeferredFeedAction implements Action1 {
    final CacheKey cacheKey;
    final DeferredFeedProvider provider;

    DeferredFeedAction(DeferredFeedProvider provider, CacheKey cacheKey) {
        this.provider = provider;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void call(Object object) {
        Emitter subscriber = (Emitter) object;
        // Passes 8 to loadItems; the callback emits exactly one state and then completes.
        this.provider.app.getTaskScheduler().loadItems(new DeferredFeedCallback(this, subscriber), 8);
    }
}
