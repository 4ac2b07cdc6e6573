// Stand-in for Audience Network's ad loading controller, under the name the app uses. No ad
// server can be had, so each load is answered, on the main thread, with the no-fill error.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RequestTask {
    final Context context;
    final String placementId;
    final SourceType type;
    final String tag;
    final int count;
    public TaskCallback callback;

    public RequestTask(Context context, String placementId, SourceType type, String tag, int count) {
        this.context = context;
        this.placementId = placementId;
        this.type = type;
        this.tag = tag;
        this.count = count;
    }

    /** Stops the ads' refreshes; no ad loads here, so there is none to stop. */
    public void cancel() {
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(new ResponseEvent(ResponseEvent.NO_FILL, "No fill"));
                }
            }
        });
    }
}
