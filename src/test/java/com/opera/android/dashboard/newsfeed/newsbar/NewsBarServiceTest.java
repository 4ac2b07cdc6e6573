/*
 * Drives the newsbar service with the intents it would receive and checks its notification under
 * the service's tag with id 1. A CHECK_CONFIG start makes it post a headline. A SHOW_NEXT start
 * naming the shown article's entry id replaces that headline. The notification's content intent,
 * handed to a browser activity, loads a page whose URL carries the article's entry id. A second
 * test asks the newsbar content provider for values by key and type name. Both tests call
 * AppStart.started first, and the servers are set up once for the class.
 */
package com.opera.android.dashboard.newsfeed.newsbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opera.Opera;
import com.opera.android.dashboard.newsfeed.data.Article;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.AppStart;
import unnamed.NewsFeedStore;

/** The ongoing newsbar: headlines from the news stand-in, its Next button's word, SHOW_NEXT, and the tap that opens the shown article. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.newsbar"})
@RunWith(RobolectricTestRunner.class)
public class NewsBarServiceTest {
    // Runs once before any test here, so both tests share the same servers.
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    // Inflates the notification's remote views into a throwaway FrameLayout parent and reads the
    // TextView under the fixed id, which the tests compare with the article's title; a layout
    // without that view fails here with an exception rather than returning null.
    private static String shownTitle(Notification n) {
        Context context = RuntimeEnvironment.getApplication();
        return ((TextView) n.contentView.apply(context, new FrameLayout(context)).findViewById(2131493019)).getText().toString();
    }

    @Test
    public void showsAHeadlineMovesToTheNextAndTapOpensIt() {
        AppStart.started();
        NewsFeedStore.setNewsBarSupported(true); // what the news config's news_bar says
        // The provider reads this application's feed settings; NewsFeedStore's holder keeps an earlier test's application.
        RuntimeEnvironment.getApplication().getSharedPreferences("dashboard", Context.MODE_PRIVATE).edit()
                .putBoolean("news_bar_supported", true).putString("news_feed_host", NewsFeedStore.getNewsFeedHost()).commit();
        // Creates the service and delivers CHECK_CONFIG as start id 1; the controller is kept so
        // that the later SHOW_NEXT reaches the same service instance.
        ServiceController<NewsBarService> service = Robolectric.buildService(NewsBarService.class,
                new Intent("com.opera.android.newsbar.CHECK_CONFIG")).create().startCommand(0, 1);
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is not yet posted when startCommand returns, so the test polls until
        // the tag and id 1 have one.
        AppStart.idleUntil(() -> notifications.getNotification(NewsBarService.getNotificationTag(), 1) != null);
        Notification first = notifications.getNotification(NewsBarService.getNotificationTag(), 1);
        // The content intent is a PendingIntent, and its saved Intent shows where a tap goes: the
        // INTERNAL_VIEW_ARTICLE action, the component checked below, and the shown Article as a
        // parcelable extra.
        Intent open = Shadows.shadowOf(first.contentIntent).getSavedIntent();
        Article shown = open.getParcelableExtra("com.opera.android.newsbar.EXTRA_ARTICLE");
        assertEquals("com.opera.android.newsbar.INTERNAL_VIEW_ARTICLE", open.getAction());
        assertEquals(Opera.class.getName(), open.getComponent().getClassName());
        // The Article inside the tap intent must be the headline the notification shows.
        assertEquals(shown.getTitle(), shownTitle(first));
        Context context = RuntimeEnvironment.getApplication(); // its Next button shows its word
        // The refresh button's image is a LayerDrawable whose topmost layer, at index count minus
        // one, is compared by constant state with word_next, so two separately loaded copies of
        // that resource compare equal.
        android.graphics.drawable.LayerDrawable button = (android.graphics.drawable.LayerDrawable) ((android.widget.ImageView) first.contentView
                .apply(context, new FrameLayout(context)).findViewById(com.opera.android.R.id.button_refresh)).getDrawable();
        assertEquals(context.getDrawable(com.opera.android.R.drawable.word_next).getConstantState(), button.getDrawable(button.getNumberOfLayers() - 1).getConstantState());

        // withIntent replaces the intent the controller delivers; the extra carries the entry id
        // of the article now shown, and the start id is 2 after the first command's 1.
        service.withIntent(new Intent("com.opera.android.newsbar.SHOW_NEXT")
                .putExtra("com.opera.android.newsbar.EXTRA_OPENED_ARTICLE_ID", shown.getNewsEntryId())).startCommand(0, 2);
        // Only a change of headline is required, not a particular next article, so the test holds
        // for any order the feed has.
        AppStart.idleUntil(() -> !shown.getTitle().equals(shownTitle(notifications.getNotification(NewsBarService.getNotificationTag(), 1))));
        assertNotEquals(shown.getTitle(), shownTitle(notifications.getNotification(NewsBarService.getNotificationTag(), 1)));

        // The tap starts the launcher, which hands the intent on to the browser: it opens the article.
        Notification next = notifications.getNotification(NewsBarService.getNotificationTag(), 1);
        // The tap intent is read again from the replaced notification, so its Article must be the
        // new headline, not the first.
        Intent tap = Shadows.shadowOf(next.contentIntent).getSavedIntent();
        Article tapped = tap.getParcelableExtra("com.opera.android.newsbar.EXTRA_ARTICLE");
        assertEquals(tapped.getTitle(), shownTitle(next));
        // Starts a browser activity from the tap intent, as the launcher would pass it on.
        unnamed.BaseBrowserActivity browser = AppStart.browser(tap).setup().get();
        // Waits until a current tab exists and its URL contains the tapped article's entry id.
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null && browser.tabManager.currentTab.getUrl().contains(tapped.getNewsEntryId()));
        // The URL is the failure message, so a wrong page shows what was loaded.
        assertTrue(browser.tabManager.currentTab.getUrl(), browser.tabManager.currentTab.getUrl().contains(tapped.getNewsEntryId()));
    }

    // Builds the provider URI for a key and type name and queries it through the app's content
    // resolver, then moves to the first row; callers read column 0. On an empty cursor moveToFirst
    // returns false and the cursor comes back unpositioned, so a caller must check getCount before
    // reading.
    private static android.database.Cursor query(String key, String type) {
        Context app = RuntimeEnvironment.getApplication();
        android.database.Cursor cursor = app.getContentResolver().query(NewsBarContentProvider.buildUri(app, key, type), null, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void providerServesTheNewsValuesToOtherProcesses() {
        AppStart.started();
        // A string key answers with the news user id that DashboardService holds.
        assertEquals(com.opera.android.dashboard.newsfeed.api.DashboardService.getInstance().userId, query("news_device_id", "string").getString(0));
        // A key with no value, read as int, answers Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, query("no_such_key", "int").getInt(0));
        // A type name the provider does not serve gives an empty cursor rather than an exception.
        assertEquals(0, query("news_device_id", "blob").getCount());
    }
}
