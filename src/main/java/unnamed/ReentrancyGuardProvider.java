/*
 * Wraps another feed loader so that only one load runs at a time. A load while one is still in
 * flight only notifies the listener; the flag clears when items load or onLoading fires.
 */
package unnamed;

import java.util.List;

final class ReentrancyGuardProvider extends BaseFeedLoader {
    private boolean dispatching;

    public ReentrancyGuardProvider(FeedLoader provider) {
        super(provider);
    }

    @Override
    public final void load() {
        if (dispatching) {
            notifyListener();
        } else {
            dispatching = true;
            super.load();
        }
    }

    @Override
    protected final void onItemsLoaded(List<FeedItem> items) {
        dispatching = false;
    }

    @Override
    protected final void onLoading() {
        dispatching = false;
    }
}
