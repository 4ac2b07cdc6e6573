/*
 * Decorates another FeedLoader. load, reset and hasMore pass straight through to it. The
 * constructor routes the wrapped loader's events through a BaseLoaderListener into the empty hook
 * methods, which subclasses override, and then on to this loader's own listener.
 */
package unnamed;

import java.util.List;

/**
 * Base class for loaders that decorate another loader.
 *
 */
abstract class BaseFeedLoader implements FeedLoader {
    private FeedLoader loader;
    FeedLoaderListener listener;

    /**
     * Constructor
     *
     * @param loader running feed loader
     */
    protected BaseFeedLoader(FeedLoader loader) {
        this.loader = loader;
        // This runs in the constructor, so the hooks see events from the very first load of the
        // wrapped loader.
        this.loader.setListener(new BaseLoaderListener(this));
    }

    @Override
    public final void setListener(FeedLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        loader.load();
    }

    @Override
    public void reset() {
        loader.reset();
    }

    @Override
    public boolean hasMore() {
        return loader.hasMore();
    }

    protected void onItemsLoaded(List<FeedItem> items) {
    }

    protected void onLoaded() {
    }

    protected void onLoading() {
    }

    protected void onFinish() {
    }

    /**
     * Forwards a start event outward; when no listener is set, the event stops here.
     */
    protected final void notifyListener() {
        if (listener != null)
            listener.onStart();
    }
}
