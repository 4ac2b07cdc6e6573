package unnamed;

import android.content.Context;
import android.widget.Toast;

/** A short toast with a message from the resources, made ready to show. */
public final class ToastWrapper {
    public final Toast toast;

    private ToastWrapper(Toast toast) {
        this.toast = toast;
    }

    public static ToastWrapper make(Context context, int messageId) {
        return new ToastWrapper(Toast.makeText(context, messageId, Toast.LENGTH_SHORT));
    }
}
