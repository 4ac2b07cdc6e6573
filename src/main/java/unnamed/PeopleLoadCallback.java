package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import rx.functions.Action1;

/**
 * Success handler for loadMoreSources. It casts the result to a page of social sources and merges
 * it through handleSourcesResponse, appending without dropping existing items.
 */
final class PeopleLoadCallback implements Action1<Object> {
    final InterestSourceModel model;
    final SourceListPresenter result;

    PeopleLoadCallback(InterestSourceModel model, SourceListPresenter result) {
        this.model = model;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        // A null result goes down the failure path in handleSourcesResponse.
        PagedResponse<SocialSource> pagedResponse = (PagedResponse<SocialSource>) obj;
        InterestSourceModel.handleSourcesResponse(model, pagedResponse, result, false);
    }
}
