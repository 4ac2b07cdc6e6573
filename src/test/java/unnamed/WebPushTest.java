package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.opera.android.browser.ServiceTabLauncher;
import com.opera.android.notifications.NotificationService;
import com.opera.android.op.OpJNI;
import com.opera.android.op.ShadowOpJNI;
import com.opera.android.pushmessaging.OperaGcmListenerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.chromium.components.gcm_driver.GCMDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Pushes and web notifications: what Play services and the engine hand the app, and what the app hands back to the engine. */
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

    @Test
    public void resumedBrowserRegistersForPushes() throws Exception {
        // A new process has no registrar yet: an earlier test's browser left one whose registration may still be
        // REGISTERING, its answer posted to that test's looper, which was reset (no token would ever come).
        AppServices.releaseGcmRegistrar();
        List<String> tokens = new ArrayList<>();
        AppServices.getGcmRegistrar().addListener(tokens::add);
        BrowserStart.start();
        AppStart.idleUntil(() -> !tokens.isEmpty());
        assertTrue(tokens.get(0) != null && !tokens.get(0).isEmpty());
        assertEquals(tokens.get(0), AppServices.getGcmRegistrar().pendingToken);
    }

    /** The registration the app saved is read back at the next start and renewed there once past its lifetime. */
    @Test
    public void registrationPastItsExpiryIsRenewedAtTheNextStart() throws Exception {
        AppServices.releaseGcmRegistrar();
        List<String> tokens = new ArrayList<>();
        AppServices.getGcmRegistrar().addListener(tokens::add);
        BrowserStart.start();
        AppStart.idleUntil(() -> !tokens.isEmpty());
        // An hour later, with a lifetime of a minute (nothing in the app stores one: a registration without it is never renewed).
        android.content.SharedPreferences saved = app.getSharedPreferences("gcm_handler", Context.MODE_PRIVATE);
        long before = System.currentTimeMillis();
        saved.edit().putLong("time", before - 3600000L).putLong("expiration", 60L).commit();
        AppServices.releaseGcmRegistrar(); // the next start's registrar
        AppServices.getGcmRegistrar().addListener(tokens::add);
        BrowserStart.start();
        assertTrue(AppStart.idleUntil(() -> saved.getLong("time", 0L) >= before));
        assertEquals(saved.getString("token", null), AppServices.getGcmRegistrar().pendingToken);
    }

    @Test
    public void gcmMessageIsHandedToTheEngine() {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1234")
                .putExtra("subtype", "https://push.example/#sw").putExtra("data", "hello");
        Robolectric.buildService(OperaGcmListenerService.class, message).create().startCommand(0, 1);
        AppStart.idleUntil(() -> !GCMDriver.messages.isEmpty());
        Object[] handed = GCMDriver.messages.get(0);
        assertEquals("https://push.example/#sw", handed[0]); // the push subscription's app id
        assertEquals("1234", handed[1]);
        assertEquals("hello", ((Bundle) handed[2]).getString("data"));
    }

    @Test
    public void syncPushIsKeptForTheSyncController() {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.opera.android")
                .putExtra("from", "YOUR_GCM_SENDER_ID").putExtra("invalidation", "[{\"v\":1}]"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("[{\"v\":1}]"), AppServices.getSyncController().filterPending(null));
    }

    @Test
    public void tabRequestedByAServiceWorkerOpens() throws Exception {
        BaseBrowserActivity browser = BrowserStart.start().get();
        int tabs = browser.tabManager.getTabCount();
        ServiceTabLauncher.launchTab(app, 7, false, "https://sw.example/inbox", 4, "", 1, "");
        browser.onNewIntent(Shadows.shadowOf(app).getNextStartedActivity());
        AppStart.idleUntil(() -> browser.tabManager.getTabCount() == tabs + 1);
        assertEquals(tabs + 1, browser.tabManager.getTabCount());
    }
}
