/*
 * Abstract base for feed sources tied to one FeedKey section. Callers ask accepts whether a load
 * type applies, and loadFeed wraps the synchronous loadItems result in a single-item Observable.
 * Subclasses that learn of changes later call reload, which rebuilds with a PROVIDER key and
 * pushes the result through deliver to the listener.
 */
package unnamed;

import rx.Observable;

public abstract class BaseFeedProvider {
    public ResultBus listener;
    protected final FeedKey section;

    public BaseFeedProvider(FeedKey section) {
        this.section = section;
    }

    public final FeedKey getSection() {
        return this.section;
    }

    public abstract boolean accepts(FeedLoadType type);

    protected abstract FetchState loadItems(CacheKey request);

    /**
     * Subclasses whose items arrive asynchronously override this rather than loadItems.
     */
    public Observable<FetchState> loadFeed(CacheKey request) {
        FetchState itemsState = this.loadItems(request);
        return Observable.just(itemsState);
    }

    public final void deliver(FetchState state) {
        // Without a listener the state is dropped with no error.
        if (this.listener != null) {
            this.listener.post(state);
        }
    }

    protected void reload() {
        FetchState refresh = this.loadItems(CacheKey.of(FeedLoadType.PROVIDER));
        this.deliver(refresh);
    }

    protected void onActivated() {
    }

    public void onClear(FeedItemBase presenter) {
    }

    public void onTick(FeedItemBase item, long position) {
    }

    public void onItem(FeedItemBase item, Object event) {
    }

    public void onItemAt(FeedItemBase item, Object event, long timestamp) {
    }

    public void onToggle(FeedItemBase item, boolean toggleAll) {
    }

    public void onUpdate(FeedItemBase item, Object article) {
    }

    public void onActiveChanged(boolean active) {
        // Only activation triggers onActivated; subclasses override this to unregister their
        // listeners.
        if (active) {
            this.onActivated();
        }
    }
}
