package unnamed;

import android.content.Context;

/**
 * Callback of the fetch that a pushed URI starts (UriFetchHandler): the fetched content is cached
 * for the context.
 */
final class ResponseCallback extends MiniHttpCallback {

    ResponseCallback(Context context, byte b) {
        super(context);
    }
}
