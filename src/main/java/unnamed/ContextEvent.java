package unnamed;

import android.content.Context;

/** Posted on the event bus by a broadcast receiver, with the context it received. */
public final class ContextEvent {
    public final Context context;

    private ContextEvent(Context context) {
        this.context = context;
    }

    public static ContextEvent from(Context context) {
        return new ContextEvent(context);
    }
}
