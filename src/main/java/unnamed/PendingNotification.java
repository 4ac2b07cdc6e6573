package unnamed;

import com.opera.android.op.DesktopNotificationDelegate;

/** A web page's notification on screen: its delegate hears the click and the close. */
public final class PendingNotification {
    public final DesktopNotificationDelegate handler;

    public PendingNotification(DesktopNotificationDelegate handler) {
        this.handler = handler;
    }
}
