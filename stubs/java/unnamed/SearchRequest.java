// Stand-in for Audience Network's native ads manager, under the name and with the fields the app
// reaches into (TaskProvider, ProviderCallback): one placement, the number of ads asked for and
// the ads loaded, handed out in turn. No ad server can be had, so no ad ever loads (RequestTask).
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class SearchRequest {
    public static final String TAG = "NativeAdsManager";

    public final Context context;
    /** The placement id. */
    public final String query;
    /** The number of ads asked for. */
    public final int mode;
    public boolean paused;
    public RequestTask task;
    public RequestCallback callback;
    public final List<Endpoint> endpoints = new ArrayList<Endpoint>();
    /** The next ad handed out; it wraps round the loaded ones. */
    public int nextIndex;

    public SearchRequest(Context context, String query, int mode) {
        this.context = context;
        this.query = query;
        this.mode = mode;
    }
}
