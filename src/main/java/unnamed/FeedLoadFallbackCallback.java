package unnamed;

import rx.functions.Action1;

/**
 * Error handler for the follow-count request in loadFeedsForSource. It passes null counts to
 * updateSourceCount, which reports the load as failed and sets the tab item's count to 0.
 */
final class FeedLoadFallbackCallback implements Action1<Object> {
    final InterestSourceModel model;
    final TopicItem source;
    final SourceListPresenter result;

    FeedLoadFallbackCallback(InterestSourceModel model, TopicItem source, SourceListPresenter result) {
        this.model = model;
        this.source = source;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        model.updateSourceCount(source, null, result);
    }
}
