/*
 * Starts a native speed-dial data fetch at the thumbnail size. When the result arrives, it hands
 * the result to an IconLoadTask, which produces the final icon for the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.opera.android.op.NativeSpeedDialDataFetcher;

import java.util.concurrent.RejectedExecutionException;

import org.chromium.content_public.browser.WebContents;

public final class SpeedDialIconFetcher extends NativeSpeedDialDataFetcher {
    final IconCallback listener;
    final String url;
    final boolean allowFallback;

    public static void fetch(WebContents contents, String url, boolean allowFallback,
            IconCallback listener) {
        // If a fetch is already running for these contents, nothing starts and this callback is
        // never called.
        if (!NativeSpeedDialDataFetcher.isInProgress(contents)) {
            new SpeedDialIconFetcher(contents, url, allowFallback, listener).initialize();
        }
    }

    private SpeedDialIconFetcher(
            WebContents contents, String url, boolean allowFallback, IconCallback listener) {
        super(contents, AppServices.getSavedPages().thumbnailSize);
        this.listener = listener;
        this.url = url;
        this.allowFallback = allowFallback;
    }

    @Override
    public final void finalizeAndSetIcon(Object data) {
        // A result that is not a Bitmap is passed on to the task as null.
        Bitmap bitmap = data instanceof Bitmap ? (Bitmap) data : null;
        // If the thread pool rejects the task, the exception is swallowed and the callback is not
        // called.
        try {
            new IconLoadTask(this, bitmap).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException ignored) {
            // Silently fail if we can't execute a new task.
        }
    }
}
