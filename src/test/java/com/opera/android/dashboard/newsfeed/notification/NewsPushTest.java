/*
 * Sends the broadcast that an Appboy push produces and checks what the news notification service
 * makes of it. One test expects a notification keyed by the push id's hashCode and showing the
 * pushed title, and a tap that goes through Appboy's push receiver and ends with the browser on
 * the article. Another expects no notification while the keyguard is in restricted input mode, and
 * one after a USER_PRESENT broadcast. Robolectric does not run started services by itself, so
 * deliver idles the main looper and builds each queued NewsNotificationService start. A third test
 * waits for Appboy's current user to become the news user id.
 */
package com.opera.android.dashboard.newsfeed.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appboy.push.AppboyPushReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.AppStart;
import unnamed.BaseBrowserActivity;

/** News pushes handed on by Appboy: shown at once, or kept while the screen is locked; a tap opens the pushed article. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.newspush"})
@RunWith(RobolectricTestRunner.class)
public class NewsPushTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    // Robolectric gives each test a new application, and these instance fields are set per test,
    // so they belong to the application the test runs in.
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    // The push Bundle under "extra" holds the id and a title of "Headline " plus that id, e.g.
    // "Headline p1" for p1, which the first test reads back; the deep link travels under "uri".
    private static Intent push(String id, String uri) {
        Bundle extra = new Bundle();
        extra.putString("id", id);
        extra.putString("title", "Headline " + id);
        return new Intent("com.opera.android.intent.APPBOY_PUSH_RECEIVED").putExtra("extra", extra).putExtra("uri", uri);
    }

    /** Delivers the broadcast and runs the services it starts, as the system would. */
    private void deliver(Intent broadcast) {
        app.sendBroadcast(broadcast);
        // Idling runs the receivers the broadcast reached, so their service starts are queued
        // before the queue is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Drains the whole started-service queue; only NewsNotificationService starts are run, and
        // any others are dropped from the queue.
        for (Intent started; (started = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            if (NewsNotificationService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(NewsNotificationService.class, started).create().startCommand(0, 1);
            }
        }
    }

    @Test
    public void pushShowsANotificationThatOpensTheArticle() throws Exception {
        // The browser is running before the push, so that handOn can later pass it the activity
        // start the tap causes.
        BaseBrowserActivity browser = AppStart.browser(new Intent(Intent.ACTION_MAIN)).setup().get();
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null);
        deliver(push("p1", "opera://dashboard/article?news_id=n1&news_entry_id=e1&original_url=http%3A%2F%2Fnews.example%2F1&type=normal&title=One"));
        AppStart.idleUntil(() -> notifications.size() == 1);
        // The notification id is the push id's String hashCode.
        Notification shown = notifications.getNotification("p1".hashCode());
        android.view.View content = shown.contentView.apply(app, new android.widget.FrameLayout(app));
        assertEquals("Headline p1", ((android.widget.TextView) content.findViewById(com.opera.android.R.id.title)).getText().toString());
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        // A tap does not open the browser directly: the saved intent targets Appboy's push
        // receiver.
        assertEquals(AppboyPushReceiver.class.getName(), tap.getComponent().getClassName());
        // The tap reaches Appboy's receiver, which hands the opened push to the app; its deep link starts the browser on the article.
        shown.contentIntent.send();
        // Waits until the receiver's handling has queued an activity start, which handOn then
        // gives to the running browser; the deep link's news_entry_id e1 must then be in the tab's
        // URL.
        AppStart.idleUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        AppStart.handOn(browser);
        AppStart.idleUntil(() -> browser.tabManager.currentTab.getUrl().contains("e1"));
        assertTrue(browser.tabManager.currentTab.getUrl(), browser.tabManager.currentTab.getUrl().contains("e1"));
    }

    @Test
    public void pushWhileLockedWaitsForTheUnlock() {
        AppStart.started();
        // Restricted input mode is the state the code reads as a locked screen.
        Shadows.shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        deliver(push("p2", "https://news.example/article?id=2"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // No notification after idling shows the push was held; the later check shows it was kept,
        // not dropped.
        assertEquals(0, notifications.size());
        Shadows.shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(false);
        // USER_PRESENT goes through deliver as well, so a service start it causes is run too.
        deliver(new Intent(Intent.ACTION_USER_PRESENT));
        AppStart.idleUntil(() -> notifications.size() == 1);
        // The held push appears under its own id's hashCode.
        assertTrue(notifications.getNotification("p2".hashCode()) != null);
    }

    @Test
    public void appboyTracksTheNewsUser() {
        AppStart.started();
        unnamed.AppboyManager appboy = unnamed.AppServices.getAppboyManager();
        String user = com.opera.android.dashboard.newsfeed.api.DashboardService.getInstance().userId;
        // Appboy's user is set after the app starts, so the test polls until it equals the
        // DashboardService user id.
        AppStart.idleUntil(() -> user.equals(appboy.appboy.getCurrentUser().getUserId()));
        assertEquals(user, appboy.appboy.getCurrentUser().getUserId());
    }
}
