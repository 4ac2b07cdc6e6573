package unnamed;

import android.content.Context;

/**
 * Receiver of a MiniHttpClient call: a successful response's body is cached for the target
 * context (see MiniHttpClient$Call.handleResponse).
 */
public abstract class MiniHttpCallback {
    public final Context target;

    protected MiniHttpCallback(Context target) {
        this.target = target;
    }
}
