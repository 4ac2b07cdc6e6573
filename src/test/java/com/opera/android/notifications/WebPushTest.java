package com.opera.android.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.opera.android.op.OpJNI;
import com.opera.android.op.ShadowOpJNI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AppStart;
import unnamed.PendingNotificationRegistry;

/** Web pushes and notifications: what the engine and Play services hand the app, and what the app hands back to the engine. */
@RunWith(RobolectricTestRunner.class)
public class WebPushTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tappedWebNotificationIsDispatchedToTheEngine() {
        // A service worker of the page shows a persistent notification through the app's bridge.
        OpJNI.SwigDirector_NativeNotificationBridge_DisplayNotification(PendingNotificationRegistry.getInstance(), "n1", true,
                "Sale", "Today only", "", null, 1000L, false, null, null, false, "https://shop.example", 0);
        Notification shown = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("n1", 0);
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        NotificationService service = Robolectric.buildService(NotificationService.class, tap).create().startCommand(0, 1).get();
        AppStart.idleUntil(() -> !ShadowOpJNI.notificationEvents.isEmpty());
        assertArrayEquals(new Object[] {"click", "https://shop.example", "n1", -1, false}, ShadowOpJNI.notificationEvents.get(0));
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }
}
