/*
 * Rx mapping step that turns a loaded List into a FetchState by handing it, with this mapper's
 * provider and the request's load type, to PagedFeedSource.toFetchState.
 */
package unnamed;

import java.util.List;
import rx.functions.Func1;

final class FeedMapper implements Func1 {
    final PagedFeedSource provider;
    final CacheKey request;

    FeedMapper(PagedFeedSource provider, CacheKey request) {
        this.provider = provider;
        this.request = request;
    }

    @Override
    public final Object call(Object object) {
        List list = (List) object;
        return PagedFeedSource.toFetchState(this.provider, list, this.request.key);
    }
}
