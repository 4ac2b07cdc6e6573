package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The platform layer's storage: the URL of the page last asked to open, which the native layer
 * reads back through Platform.getCurrentUrl. PlatformEventHandler keeps it up to date.
 */
public final class PlatformStorage {
    public final Context context;
    public final AtomicReference<CharSequence> current = new AtomicReference<CharSequence>("");

    public PlatformStorage(Context context) {
        this.context = context;
    }

    /**
     * Called when the browser is paused. current is read back directly by the native layer, so
     * nothing is held back to be written.
     */
    public final void flush() {
    }
}
