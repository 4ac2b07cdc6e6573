package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import rx.functions.Action1;

/**
 * Success handler for loadSourcesByType. It casts the result to a page of social sources and hands
 * it to handleSourcesResponse with refresh off, so the page is appended.
 */
final class SourcesByTypeCallback implements Action1<Object> {
    final InterestSourceModel model;
    final SourceListPresenter result;

    SourcesByTypeCallback(InterestSourceModel model, SourceListPresenter result) {
        this.model = model;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        PagedResponse<SocialSource> pagedResponse = (PagedResponse<SocialSource>) obj;
        InterestSourceModel.handleSourcesResponse(model, pagedResponse, result, false);
    }
}
