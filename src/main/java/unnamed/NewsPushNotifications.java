/*
 * Handles incoming news push intents for the notification service. A valid push is shown at once,
 * or, while the lock screen is up and the push is not instant, it is stored in a queue of up to
 * four to show later. Before showing, a push with an article id is checked against the
 * viewed-article database, and the large icon is loaded. A static list of pending push ids tracks
 * shows still in progress, and the service is stopped whenever a step ends with that list empty.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.opera.android.analytics.AnalyticsService;
import com.opera.android.dashboard.newsfeed.notification.NewsNotificationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NewsPushNotifications {
    private static final String TAG = NewsPushNotifications.class.getSimpleName();
    /**
     * Ids whose notification is still being built. remove drops one matching entry, so a duplicate
     * id stays pending until its second show ends.
     */
    private static final List<String> pendingPushes = new ArrayList<>();

    /**
     * With no icon URL the callback runs at once with a null bitmap, so the notification posts
     * without an image; otherwise the image loader delivers the bitmap through BitmapLoadTarget.
     */
    static void loadLargeIconAndShow(final Context context,
                                     final Bundle extras) {
        final Listener<Bitmap> listener = new PushBitmapCallback(context, extras);
        final String url = getLargeIconUrl(extras);
        if (TextUtils.isEmpty(url)) {
            listener.onEvent(null);
        } else {
            AppInfo.getImageLoader()
                    .load(url).into(new BitmapLoadTarget(listener));
        }
    }

    static void removeFromPending(final Context context, final String pushId) {
        pendingPushes.remove(pushId);
        stopServiceIfIdle(context);
    }

    public static void dispatchPush(final Context context, final Intent intent) {
        context.startService(
                new Intent("com.opera.android.dashboard.notification.NEW_PUSH")
                        .setClass(context, NewsNotificationService.class)
                        .putExtra("push_intent", intent));
    }

    public static void startPostponedService(final Context context) {
        if (!NewsFeedStore.getAppboyNotifications().isEmpty()) {
            context.startService(
                    new Intent("com.opera.android.dashboard.notification.HANDLE_POSTPONED_NOTIFICATIONS")
                            .setClass(context, NewsNotificationService.class));
        }
    }

    public static void handlePush(final Context context, final Intent intent) {
        if (AppServices.getSettings().getBoolean("enable_news_push_notification")) {
            if (isValidPush(intent)) {
                // A push skips the lock-screen queue if its mode is "instant" or flag bit 0x10 is
                // set. For example, flags "17" has that bit, and missing or unparsable flags count
                // as 0.
                final boolean instantDisplay = "instant".equals(
                        intent.getBundleExtra("extra").getString("mode")) ||
                        (getFlags(intent.getBundleExtra("extra")) & 0x10) != 0;
                if (!instantDisplay && ((KeyguardManager) context
                        .getSystemService("keyguard"))
                        .inKeyguardRestrictedInputMode()) {
                    final List<Intent> postponedNotifications = NewsFeedStore
                            .getAppboyNotifications();
                    // With exactly four stored, the oldest is dropped before the new one is
                    // appended, so a queue filled only here holds at most four.
                    if (postponedNotifications.size() == 4) {
                        postponedNotifications.remove(0);
                    }
                    postponedNotifications.add(intent);
                    NewsFeedStore.setAppboyNotifications(postponedNotifications);
                    final String imageUrl = getLargeIconUrl(intent.getExtras());
                    if (!TextUtils.isEmpty(imageUrl)) {
                        NewsFeedUtils.prefetchImage(imageUrl);
                    }
                } else {
                    // The id must be added before showing, because with no icon URL
                    // showNotification calls removeFromPending synchronously; otherwise the stop
                    // check could find the list already empty.
                    pendingPushes.add(getPushId(intent));
                    showNotification(context, intent);
                }
            }
        }
        stopServiceIfIdle(context);
    }

    public static void showPostponedNotifications(final Context context) {
        final List<Intent> notifications = NewsFeedStore.getAppboyNotifications();
        final Iterator<Intent> iterator = notifications.iterator();
        while (iterator.hasNext()) {
            if (!isValidPush(iterator.next())) {
                iterator.remove();
            }
        }
        // The store is emptied before any show, so this call shows each queued push only once.
        NewsFeedStore.setAppboyNotifications(Collections.<Intent>emptyList());
        for (final Intent intent : notifications) {
            // All ids are added before the first show, so a show that finishes synchronously
            // cannot empty the list and stop the service while later pushes remain.
            pendingPushes.add(getPushId(intent));
        }
        for (final Intent intent : notifications) {
            showNotification(context, intent);
        }
        stopServiceIfIdle(context);
    }

    private static void showNotification(final Context context,
                                         final Intent intent) {
        final String id = getPushId(intent);
        // A push whose uri has no news_entry_id is shown straight away. One that has it is logged
        // when usage statistics are on, then shown only if that article is not marked as viewed.
        final String newsEntryId = UrlUtils.getQueryParameter(Uri.parse(intent.getStringExtra("uri")), "news_entry_id");
        if (TextUtils.isEmpty(newsEntryId)) {
            loadLargeIconAndShow(context, intent.getExtras());
        } else {
            if (AppServices.getSettings().getBoolean("ga_usage_statistics")) {
                context.startService(
                        new Intent("com.opera.android.browser.LOG_EVENT")
                                .setClass(context, AnalyticsService.class)
                                .putExtra("com.opera.android.browser.DATA_VALUE",
                                        AnalyticsEvent.create("news_notification")
                                                .put("action", "receive")
                                                .put("news_entry_id", newsEntryId)
                                                .build()));
            }
            // Only show the push if the article has not been viewed in the app yet.
            final ArticleRepository repository = ArticleRepository.getInstance();
            // The query gives true when a viewed row exists and false when none does; the first
            // result is taken on an IO thread and delivered on the main thread.
            repository.database.createQuery("articles",
                    "SELECT 1 FROM articles WHERE news_entry_id = ? AND internal_viewed = 1",
                    new String[] { newsEntryId })
                    .mapToOneOrDefault(new RowExistsMapper(repository), false)
                    .first()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PushClickCallback(context, intent, id),
                            new PushErrorCallback(context, id));
        }
    }

    /**
     * Valid means an extra bundle with a non-empty id and title, plus a non-empty hierarchical
     * uri; a mailto: uri is opaque and fails, for example. Each rejected intent is logged with its
     * URI form.
     */
    private static boolean isValidPush(final Intent intent) {
        final Bundle bundle = intent.getBundleExtra("extra");
        boolean ok = false;
        if (bundle != null) {
            final String id = bundle.getString("id");
            final String title = bundle.getString("title");
            final String uri = intent.getStringExtra("uri");
            final String pushId = getPushId(intent);
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(uri) &&
                    !Uri.parse(uri).isOpaque() && !TextUtils.isEmpty(pushId)) {
                ok = true;
            }
        }
        if (!ok) {
            CrashHandler.logMessage("InvalidNewsPush", intent.toUri(0));
        }
        return ok;
    }

    private static void stopServiceIfIdle(final Context context) {
        if (pendingPushes.isEmpty()) {
            context.stopService(new Intent(context, NewsNotificationService.class));
        }
    }

    /**
     * Throws NullPointerException without an extra bundle; every caller passes only intents that
     * have passed isValidPush or its bundle check.
     */
    private static String getPushId(final Intent intent) {
        return intent.getBundleExtra("extra").getString("id");
    }

    /**
     * Integer.parseInt throws NumberFormatException on null too, so missing or non-numeric flags
     * give 0; "24" gives 24 (0x18).
     */
    static int getFlags(final Bundle extras) {
        int flags = 0;
        try {
            flags = Integer.parseInt(extras.getString("flags"));
        } catch (NumberFormatException ignored) {
        }
        return flags;
    }

    /**
     * Prefers the top-level ab_li value and falls back to large_icon in the extra bundle when
     * ab_li is null or empty.
     */
    private static String getLargeIconUrl(final Bundle bundle) {
        final String url = bundle.getString("ab_li");
        if (TextUtils.isEmpty(url)) {
            return bundle.getBundle("extra").getString("large_icon");
        }
        return url;
    }
}
