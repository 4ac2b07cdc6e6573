/*
 * Captures a call, its success flag and its response bytes when built; run later hands those same
 * three values to the static response handler.
 */
package unnamed;

import com.opera.android.browser.obml.MiniHttpClient$Call;

/** Hands a call's result to MiniHttpClient$Call.handleResponse on the main thread. */
public final class CallResultTask implements Runnable {
    private final MiniHttpClient$Call call;
    private final boolean success;
    private final byte[] content;

    public CallResultTask(MiniHttpClient$Call call, boolean success, byte[] content) {
        this.call = call;
        this.success = success;
        // The array is kept as given, not copied.
        this.content = content;
    }

    @Override
    public final void run() {
        MiniHttpClient$Call.handleResponse(call, success, content);
    }
}
