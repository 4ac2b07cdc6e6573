package unnamed;

import rx.functions.Action1;

/**
 * Success handler for the follow-count request in loadFeedsForSource: it caches the counts in
 * NewsFeedStore and passes them to updateSourceCount.
 */
final class SourceCountLoadCallback implements Action1<Object> {
    final InterestSourceModel model;
    final TopicItem request;
    final SourceListPresenter result;

    SourceCountLoadCallback(InterestSourceModel model, TopicItem request, SourceListPresenter result) {
        this.model = model;
        this.request = request;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        // A bad response also clears the cache, so the next facebook or twitter load fetches
        // counts again instead of listing friends.
        if (baseResponse == null || !baseResponse.getOpenType().isSuccess()) {
            NewsFeedStore.setFollowings(null);
            model.updateSourceCount(request, null, result);
            return;
        }
        FollowCounts followCounts = (FollowCounts) baseResponse.getData();
        NewsFeedStore.setFollowings(followCounts);
        model.updateSourceCount(request, followCounts, result);
    }
}
