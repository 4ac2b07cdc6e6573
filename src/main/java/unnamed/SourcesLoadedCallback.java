package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import rx.functions.Action1;

/**
 * Success handler for loadSources. It keeps the refresh flag from that call, so
 * handleSourcesResponse replaces the existing interest items on a refresh and appends otherwise.
 */
final class SourcesLoadedCallback implements Action1<Object> {
    final InterestSourceModel model;
    final SourceListPresenter result;
    final boolean refresh;

    SourcesLoadedCallback(InterestSourceModel model, SourceListPresenter result, boolean refresh) {
        this.model = model;
        this.result = result;
        this.refresh = refresh;
    }

    @Override
    public final void call(Object obj) {
        PagedResponse<SocialSource> pagedResponse = (PagedResponse<SocialSource>) obj;
        InterestSourceModel.handleSourcesResponse(model, pagedResponse, result, refresh);
    }
}
