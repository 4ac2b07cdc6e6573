/*
 * Feed loader that runs one search request per load, with a ProviderCallback reporting back to it.
 * Once the callback marks it done, hasMore returns true and load only signals onStart, until reset
 * clears the flag.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.NativeAd;

import java.util.EnumSet;

class TaskProvider implements FeedLoader {
    private static final String TAG = TaskProvider.class.getSimpleName();

    private final Context context;
    private final String query;
    private final int mode;
    boolean done;

    FeedLoaderListener listener;

    TaskProvider(Context context, String query) {
        this.context = context;
        this.query = query;
        mode = 2;
    }

    @Override
    public final void load() {
        // When done, no request is made and listener.onStart is the only signal sent.
        if (done) {
            if (listener != null)
                listener.onStart();
            return;
        }
        SearchRequest request = new SearchRequest(context, query, this.mode);
        request.paused = true;
        if (request.task != null) request.task.cancel();
        // The callback holds this provider and the request, so results and events reach this
        // provider's listener and its done flag.
        request.callback = new ProviderCallback(this, request);
        EnumSet<NativeAd.MediaCacheFlag> requestFlags = EnumSet.of(NativeAd.MediaCacheFlag.NONE);
        SourceType source = SourceType.NATIVE_UNKNOWN;
        int flags = request.mode;
        // The task is built from the request's context, query and mode; mode is always 2 here.
        request.task = new RequestTask(request.context, request.query, source, SearchRequest.TAG,
                flags);
        if (request.paused) request.task.cancel();
        request.task.callback = new TaskCallback(request, requestFlags);
        request.task.execute();
    }

    @Override
    public final void reset() {
        done = false;
    }

    @Override
    public final boolean hasMore() {
        return done;
    }

    @Override
    public final void setListener(FeedLoaderListener listener) {
        this.listener = listener;
    }
}
