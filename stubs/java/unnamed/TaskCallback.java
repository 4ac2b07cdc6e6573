// Stand-in for Audience Network's ads manager's load listener, under the name the app uses: the
// ads loaded go to the request, which tells its callback; an error goes to the callback as it is.
package unnamed;

import com.facebook.ads.NativeAd;

import java.util.EnumSet;
import java.util.List;

public final class TaskCallback {
    private final SearchRequest request;
    final EnumSet<NativeAd.MediaCacheFlag> flags;

    public TaskCallback(SearchRequest request, EnumSet<NativeAd.MediaCacheFlag> flags) {
        this.request = request;
        this.flags = flags;
    }

    public void onLoaded(List<Endpoint> ads) {
        request.endpoints.clear();
        request.endpoints.addAll(ads);
        request.nextIndex = 0;
        if (request.callback != null) {
            request.callback.onComplete();
        }
    }

    public void onError(ResponseEvent error) {
        if (request.callback != null) {
            request.callback.onEvent(error);
        }
    }
}
