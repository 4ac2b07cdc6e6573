/*
 * Turns a fetched page of "all" sources into a single feed card and stores the resulting
 * FetchState on the owning AllFeedSource, where later loads pick it up. The card's layout is
 * chosen by whether the page has any data.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import rx.functions.Func1;

final class AllFeedMapper implements Func1 {
    final AllFeedSource source;
    final CacheKey request;

    AllFeedMapper(AllFeedSource source, CacheKey request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public final Object call(Object arg) {
        int layout;
        PagedResponse response = (PagedResponse) arg;
        if (((List) response.getData()).size() == 0) {
            layout = ItemType.EMPTY;
        } else {
            layout = ItemType.CONTENT;
        }
        ViewSpec spec = new ViewSpec();
        spec.layout = layout;
        spec.type = 36;
        spec.params = FetchParams.byCount(1);
        // Lists of up to ten entries are passed whole. For 25 entries, subList(0, 10) keeps
        // entries 0 to 9 as a view of the response list.
        spec.presenter = new UntitledSocialSection(this.source, ((List) response.getData()).size() <= 10 ? (List) response.getData() : ((List) response.getData()).subList(0, 10));
        ImpressionTracker tracker = spec.build();
        this.source.cached = new FetchState(this.request.key, Collections.singletonList(tracker), 0);
        return this.source.cached;
    }
}
