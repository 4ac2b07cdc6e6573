/*
 * Feed provider whose items come asynchronously: loadFeed returns an Observable built from
 * DeferredFeedAction, which asks the application's task scheduler for reading items, and
 * DeferredFeedCallback emits the single resulting state.
 */
package unnamed;

import com.opera.android.OperaApplication;
import rx.Observable;
import rx.Emitter;

public final class DeferredFeedProvider extends BaseFeedProvider {
    final OperaApplication app;

    public DeferredFeedProvider(OperaApplication app, FeedKey section) {
        super(section);
        this.app = app;
    }

    @Override
    public final boolean accepts(FeedLoadType type) {
        return type.isRefresh();
    }

    @Override
    public final Observable<FetchState> loadFeed(CacheKey request) {
        // BUFFER keeps the emitted state until the subscriber requests it.
        return Observable.fromEmitter(new DeferredFeedAction(this, request), Emitter.BackpressureMode.BUFFER);
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        return null;
    }
}
