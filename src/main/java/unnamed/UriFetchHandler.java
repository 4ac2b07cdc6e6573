/*
 * Handles an incoming message: when the low bit of its first byte is set, it reads a URI string
 * and starts a request for it, with the response passed to ResponseCallback. The listener is
 * always sent false, whether or not a request was made or the read failed.
 */
package unnamed;

import android.content.Context;

import com.opera.android.browser.obml.MiniHttpClient;

import java.net.URI;

final class UriFetchHandler implements MessageHandler {
    private final Context context;

    /**
     * The byte argument is ignored.
     */
    UriFetchHandler(Context context, byte b) {
        this(context);
    }

    private UriFetchHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handle(int i, PushInputStream pushInputStream, Listener<Boolean> listener) {
        try {
            if ((pushInputStream.readUnsignedByte() & 1) != 0) {
                MiniHttpClient.newCall(new RequestBuilder(new URI(pushInputStream.readString())).build(), new ResponseCallback(this.context, (byte) 0));
            }
        } catch (Throwable e) {
            // Any failure while reading or fetching is ignored.
        } finally {
            listener.onEvent(Boolean.valueOf(false));
        }
    }
}
