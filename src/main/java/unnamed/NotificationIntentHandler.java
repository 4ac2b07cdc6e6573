/*
 * Runs once startup finishes and turns a notification intent into a click or close event.
 * Persistent notifications go to the native NotificationDispatcher with the origin, private-mode
 * flag and action index taken from the extras. Other notifications are looked up by id in
 * PendingNotificationRegistry and their handler is called. Any action other than CLICK or CLOSE is
 * ignored. If startup fails, handling is passed to NotificationService.onStartupFailed.
 */
package unnamed;

import android.content.Intent;

import com.opera.android.notifications.NotificationService;
import com.opera.android.op.NotificationDispatcher;

public final class NotificationIntentHandler implements StartupListener {
    final NotificationService service;
    final Intent intent;

    public NotificationIntentHandler(NotificationService notificationService, Intent intent) {
        this.service = notificationService;
        this.intent = intent;
    }

    @Override
    public final void onStarted() {
        PendingNotificationRegistry pendingNotificationRegistry = PendingNotificationRegistry.getInstance();
        NotificationService notificationService = this.service;
        String action = intent.getAction();
        String origin = intent.getStringExtra("extra_origin");
        boolean privateMode = intent.getBooleanExtra("extra_private_mode", false);
        // The value is -1 when the intent carries no action index.
        int actionIndex = intent.getIntExtra("extra_action_index", -1);
        // A missing flag counts as non-persistent, which sends the intent down the registry path.
        boolean persistent = intent.getBooleanExtra("extra_is_persistent", false);
        String notificationId = intent.getStringExtra("extra_id");
        if (persistent) {
            if (action.equals("com.opera.android.notification.CLICK")) {
                NotificationDispatcher.OnClick(privateMode, notificationId, origin, actionIndex, notificationService);
            } else if (action.equals("com.opera.android.notification.CLOSE")) {
                NotificationDispatcher.OnClose(privateMode, notificationId, origin, true, notificationService);
            }
        } else {
            // An unknown id, or one already closed, finds no entry, and the intent is then
            // ignored.
            PendingNotification pendingNotification = pendingNotificationRegistry.notifications.get(notificationId);
            if (pendingNotification != null) {
                if (action.equals("com.opera.android.notification.CLICK")) {
                    pendingNotification.handler.NotificationClick();
                } else if (action.equals("com.opera.android.notification.CLOSE")) {
                    // The entry is removed before its handler runs, so a repeated CLOSE for the
                    // same id does nothing. A CLICK keeps the entry.
                    pendingNotificationRegistry.notifications.remove(notificationId);
                    pendingNotification.handler.NotificationClosed();
                }
            }
        }
    }

    @Override
    public final void onFailed() {
        NotificationService.onStartupFailed(this.service);
    }
}
