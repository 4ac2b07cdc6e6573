/*
 * Receives the recommended sources response and, when it holds at least one entry, wraps the whole
 * list in a SocialSourceSection card cached on the RecommendFeedSource. Null or empty data leaves
 * the previous cache as it is.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import rx.functions.Action1;

final class RecommendResultCallback implements Action1 {
    final RecommendFeedSource source;
    final CacheKey request;

    RecommendResultCallback(RecommendFeedSource source, CacheKey request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public final void call(Object arg) {
        PagedResponse response = (PagedResponse) arg;
        if (response.getData() != null && !((List) response.getData()).isEmpty()) {
            RecommendFeedSource source = this.source;
            CacheKey request = this.request;
            List collections = (List) response.getData();
            ViewSpec spec = new ViewSpec();
            spec.layout = ItemType.HEADER;
            spec.type = 34;
            spec.params = FetchParams.byOffset(2);
            spec.presenter = new SocialSourceSection(source, collections);
            ImpressionTracker tracker = spec.build();
            // The cache is keyed by the request that started the fetch, not by the later load that
            // reads it.
            source.cached = new FetchState(request.key, Collections.singletonList(tracker), 0);
        }
    }
}
