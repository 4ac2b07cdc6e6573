/*
 * Keeps an ongoing notification that cycles through news articles while the screen is on.
 * onStartCommand stops the service unless the news bar is supported and enabled, then turns the
 * REFRESH_DATA, SHOW_NEXT and CHECK_CONFIG actions into delayed main-thread handler messages: 100
 * for a refresh and 101 for showing the next article. loadArticles reads its configuration through
 * NewsBarContentProvider and fetches articles with Retrofit and RxJava, while the subscription
 * field keeps at most one fetch running. showNextArticle builds the notification from the head of
 * the article queue and rotates that queue. The static methods that take a service give helpers
 * constructed with this service access to its private state.
 */
package com.opera.android.dashboard.newsfeed.newsbar;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.opera.Opera;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AppInfo;
import unnamed.NewsFeedUtils;
import unnamed.AppServices;
import unnamed.CompatUtils;
import unnamed.DeviceUtils;
import rx.Subscription;
import unnamed.NewsBarApi;
import unnamed.NewsBarArticlesCallback;
import unnamed.NewsBarHandler;
import unnamed.NewsBarNotification;
import unnamed.NewsBarRefreshAction;
import unnamed.NewsBarRefreshCallback;
import unnamed.NewsBarResponseMapper;
import unnamed.NewsBarScreenReceiver;
import android.support.v4.app.NotificationManagerCompat;
import unnamed.ReadReport;
import unnamed.RefreshPolicy;
import unnamed.SettingsReader;
import android.support.v4.app.NotificationCompat;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NewsBarService extends Service {
    
    private static final String LOG_TAG = NewsBarService.class.getSimpleName();
    
    /**
     * Used with notification id 1 when the notification is cancelled in onDestroy.
     */
    private static final String NOTIFICATION_TAG = LOG_TAG;
    
    private static final long REFRESH_INTERVAL = RefreshPolicy.NEWS_BAR.periodMs;
    
    /**
     * Time each article stays shown before the next one, when the queue holds more than one.
     */
    private static final long SHOW_NEXT_DELAY = TimeUnit.MINUTES.toMillis(10);
    
    /**
     * Holds the current notification, its remote views and the playing flag.
     */
    private final NewsBarNotification notificationState;
    
    /**
     * Set in onCreate and through setScreenOn; loading, showing and the REFRESH_DATA and
     * CHECK_CONFIG actions all require it to be true.
     */
    private boolean screenOn;
    
    /**
     * elapsedRealtime at which the last fetch request was started.
     */
    private long lastRefreshTime;
    
    /**
     * Queue of articles; the head is the one shown next, so removal at index 0 and appending are
     * the common operations.
     */
    private final List<Article> articles;
    
    private NewsBarApi apiService;
    
    /**
     * Non-null while a fetch is in flight; cleared by clearSubscription or onDestroy, and checked
     * by loadArticles before it starts a new request.
     */
    private Subscription subscription;
    
    /**
     * Runs on the main looper; message 100 means refresh and message 101 means show next.
     */
    private final Handler handler;
    
    private final BroadcastReceiver screenReceiver;
    
    public NewsBarService() {
        notificationState = new NewsBarNotification((byte) 0);
        // Starting one interval in the past makes the first fetchArticles delay zero: interval -
        // (now - (-interval)) = -now, which is raised to 0.
        lastRefreshTime = -REFRESH_INTERVAL;
        articles = new LinkedList<Article>();
        handler = new NewsBarHandler(this, Looper.getMainLooper());
        screenReceiver = new NewsBarScreenReceiver(this);
    }
    
    /**
     * The next periodic refresh is scheduled before any other check, so refreshing continues even
     * when this call bails out for lack of network, device id or base URL.
     */
    public static void loadArticles(NewsBarService service) {
        if (service.screenOn) {
            service.scheduleRefresh(REFRESH_INTERVAL);
            if (NewsFeedUtils.isEnabled(service)) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // Skipping while a subscription exists keeps requests from overlapping.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()
                        && service.subscription == null) {
                    String deviceId = service.queryString("news_device_id");
                    if (!TextUtils.isEmpty(deviceId)) {
                        // The API client is built once; if the base URL is still empty it stays
                        // null and the next refresh tries again.
                        if (service.apiService == null) {
                            String baseUrl = service.queryString("hot_news_base_url");
                            if (!TextUtils.isEmpty(baseUrl)) {
                                service.apiService = new Retrofit.Builder().baseUrl(baseUrl)
                                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .client(AppInfo.getHttpClient()).build()
                                        .create(NewsBarApi.class);
                            }
                        }
                        if (service.apiService != null) {
                            // The refresh time is recorded only when a request really starts, so
                            // fetchArticles measures its interval from real fetches.
                            service.lastRefreshTime = SystemClock.elapsedRealtime();
                            service.notificationState.setPlaying(true);
                            NewsBarApi api = service.apiService;
                            String country = NewsFeedUtils.getDefaultCountry();
                            String languageCode = NewsFeedUtils.getLanguageCode();
                            // An empty blob is sent as an empty report rather than decoded (a body can not be null).
                            String shownArticlesBlob = service.queryString("shown_articles_blob");
                            // The request runs on the io scheduler and the mapped result arrives
                            // on the main thread, which then receives the onNext, onError and
                            // onCompleted callbacks in that order of arguments.
                            service.subscription = api.fetchNewsBar(deviceId, country, country, languageCode,
                                    NewsFeedUtils.getFeatureFlags(),
                                    ReadReport.fromJson(TextUtils.isEmpty(shownArticlesBlob) ? "{}" : shownArticlesBlob))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(new NewsBarResponseMapper(service))
                                    .subscribe(new NewsBarArticlesCallback(service), new NewsBarRefreshCallback(service),
                                            new NewsBarRefreshAction(service));
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns its argument so that callers can use the assignment as an expression.
     */
    public static boolean setScreenOn(NewsBarService service, boolean screenOn) {
        service.screenOn = screenOn;
        return screenOn;
    }
    
    /**
     * Does nothing while the screen is off or the queue is empty.
     */
    public static void showNextArticle(NewsBarService service) {
        if (service.screenOn && !service.articles.isEmpty()) {
            NewsBarNotification notificationState = service.notificationState;
            Article article = service.articles.get(0);
            Context context = AppServices.getContext();
            // Tapping the view this intent is attached to sends SHOW_NEXT with this article's id,
            // so onStartCommand removes the article and shows the next one.
            PendingIntent showNextIntent = PendingIntent.getService(context, 0,
                    new Intent("com.opera.android.newsbar.SHOW_NEXT").setClass(context, NewsBarService.class)
                    .putExtra("com.opera.android.newsbar.EXTRA_OPENED_ARTICLE_ID", article.getNewsEntryId()),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notificationState.remoteViews = new RemoteViews(context.getPackageName(), 2130903332);
            notificationState.remoteViews.setOnClickPendingIntent(2131493708, showNextIntent);
            // The content intent opens the main activity with the whole article as an extra.
            PendingIntent viewArticleIntent = PendingIntent.getActivity(context, 0,
                    new Intent("com.opera.android.newsbar.INTERNAL_VIEW_ARTICLE").setClass(context, Opera.class)
                    .putExtra("com.opera.android.newsbar.EXTRA_ARTICLE", article),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(2130837966)
                    .setContent(notificationState.remoteViews);
            builder.setContentIntent(viewArticleIntent);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationCompat.Builder ongoingBuilder = builder.setShowWhen(false);
            // mark the notification as ongoing
            ongoingBuilder.setOngoing(true);
            notificationState.notification = ongoingBuilder.build();
            if (notificationState.remoteViews != null) {
                notificationState.remoteViews.setImageViewResource(2131493707, android.R.color.transparent);
                notificationState.remoteViews.setTextViewText(2131493019, article.getTitle());
                notificationState.remoteViews.setImageViewResource(2131493708, 2130838003);
            }
            notificationState.loadLargeIcon();
            List<String> imageUrls = article.getThumbnails();
            // Only the first thumbnail is used, and it is loaded asynchronously into the
            // notification's bitmap listener.
            if (imageUrls != null && imageUrls.size() > 0) {
                String imageUrl = imageUrls.get(0);
                AppInfo.getImageLoader().load(imageUrl).into(notificationState.bitmapListener);
            }
            notificationState.playing = false;
            notificationState.updateNotification();
            // rotate the shown article to the end of the queue
            if (service.articles.size() > 1) {
                Article shownArticle = service.articles.remove(0);
                service.articles.add(shownArticle);
                service.scheduleShowNext(SHOW_NEXT_DELAY);
            }
        }
    }
    
    public static void showNextNow(NewsBarService service) {
        service.scheduleShowNext(0L);
    }
    
    /**
     * Goes through fetchArticles, so the refresh still waits out the remaining part of the
     * interval instead of running at once.
     */
    public static void scheduleFetch(NewsBarService service) {
        service.fetchArticles();
    }
    
    public static Handler getHandler(NewsBarService service) {
        return service.handler;
    }
    
    public static void refreshNow(NewsBarService service) {
        service.scheduleRefresh(0L);
    }
    
    /**
     * Returns the live queue rather than a copy, so changes made by callers affect what is shown.
     */
    public static List getArticles(NewsBarService service) {
        return service.articles;
    }
    
    public static NewsBarNotification getNotificationState(NewsBarService service) {
        return service.notificationState;
    }
    
    /**
     * Always returns null; after it runs, the next loadArticles may start a new request.
     */
    public static Subscription clearSubscription(NewsBarService service) {
        service.subscription = null;
        return null;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each of these three checks stops the service; a failed provider lookup reads as
        // unsupported.
        if (!isNewsBarSupported()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (new SettingsReader(this).getIntSetting("enable_news_push_notification") == 0) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!NewsFeedUtils.isEnabled(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A null intent only returns, without stopping, so a sticky restart keeps the service
        // alive.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if ("com.opera.android.newsbar.REFRESH_DATA".equals(intent.getAction())) {
            // A refresh already pending in the handler is left alone, and fetchArticles still
            // keeps to the refresh interval.
            if (screenOn && !handler.hasMessages(100)) {
                fetchArticles();
            }
        } else {
            if ("com.opera.android.newsbar.SHOW_NEXT".equals(intent.getAction())) {
                // Removes only the first article whose id matches; TextUtils.equals also lets a
                // null id match an article with a null id.
                final String id = intent.getStringExtra("com.opera.android.newsbar.EXTRA_OPENED_ARTICLE_ID");
                final Iterator<Article> articlesIterator = articles.iterator();
                while (articlesIterator.hasNext()) {
                    final Article article = articlesIterator.next();
                    if (TextUtils.equals(article.getNewsEntryId(), id)) {
                        articlesIterator.remove();
                        break;
                    }
                }
                scheduleShowNext(0L);
                // An emptied queue triggers an immediate refresh so there is something to show
                // again.
                if (articles.isEmpty()) {
                    scheduleRefresh(0L);
                }
            } else {
                if ("com.opera.android.newsbar.CHECK_CONFIG".equals(intent.getAction())) {
                    // Refreshes at once only when nothing is shown yet and no fetch is running.
                    if (screenOn && notificationState.notification == null && subscription == null) {
                        scheduleRefresh(0L);
                    }
                }
            }
        }
        // START_STICKY asks the system to restart the service after it is killed, which delivers
        // the null intent handled above.
        return START_STICKY;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20; older devices use isScreenOn.
        screenOn = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) ? powerManager.isInteractive() : powerManager.isScreenOn());
        final IntentFilter userPresentFilter = new IntentFilter();
        userPresentFilter.addAction(Intent.ACTION_SCREEN_ON);
        userPresentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        userPresentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        // Registered here and unregistered in onDestroy; the receiver also gets locale changes.
        registerReceiver(screenReceiver, userPresentFilter);
    }
    
    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        notificationState.loadLargeIcon();
        // Cancels with the same tag and id 1, then clears the notification state so nothing stale
        // is reused.
        NotificationManagerCompat.from(AppServices.getContext()).cancel(NOTIFICATION_TAG, 1);
        notificationState.notification = null;
        notificationState.remoteViews = null;
        notificationState.playing = false;
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Removing every pending message stops refresh or show-next work from running after the
        // service is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    
    /**
     * Reads a string through NewsBarContentProvider and returns null when there is no row, the
     * value is null or the query throws; the cursor is closed in every case.
     */
    private String queryString(final String key) {
        final Uri uri = NewsBarContentProvider.buildUri(AppServices.getContext(), key, "string");
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            }
        } catch (Exception e) {
            // a failed lookup falls back to the default value
        } finally {
            AppInfo.closeQuietly(cursor);
        }
        return null;
    }
    
    /**
     * Same as queryString but for ints, with 0 as the fallback.
     */
    private int queryInt(final String key) {
        final Uri uri = NewsBarContentProvider.buildUri(AppServices.getContext(), key, "int");
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    return cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            // a failed lookup falls back to the default value
        } finally {
            AppInfo.closeQuietly(cursor);
        }
        return 0;
    }
    
    private boolean isNewsBarSupported() {
        final int anInt = queryInt("news_bar_supported");
        // Both 0, which is the failure fallback, and Integer.MIN_VALUE count as unsupported.
        return anInt != Integer.MIN_VALUE && anInt != 0;
    }
    
    private void scheduleRefresh(final long delay) {
        // Removing the pending message first means a new delay always replaces any earlier
        // refresh.
        handler.removeMessages(100);
        handler.sendEmptyMessageDelayed(100, delay);
    }
    
    private void fetchArticles() {
        // Remaining wait, bounded to 0 and REFRESH_INTERVAL. If the interval were 30 minutes and
        // the last fetch 10 minutes ago, the delay is 20 minutes; at 40 minutes ago the negative
        // value becomes 0.
        final long refreshDelay = CompatUtils.clamp(REFRESH_INTERVAL - (SystemClock.elapsedRealtime() - lastRefreshTime), 0L, REFRESH_INTERVAL);
        scheduleRefresh(refreshDelay);
    }
    
    private void scheduleShowNext(final long delay) {
        // Same replace-then-send pattern as scheduleRefresh, using message 101.
        handler.removeMessages(101);
        handler.sendEmptyMessageDelayed(101, delay);
    }
    
    private static void sendServiceIntent(final Intent intent) {
        final Context applicationContext = AppServices.getContext();
        // Without an application context the intent is dropped.
        if (applicationContext != null) {
            intent.setClass(applicationContext, NewsBarService.class);
            applicationContext.startService(intent);
        }
    }
    
    public static void checkConfig() {
        // Handled in onStartCommand, where it refreshes at once if nothing is shown and no fetch
        // is running.
        sendServiceIntent(new Intent("com.opera.android.newsbar.CHECK_CONFIG"));
    }
    
    public static void onArticleOpened(final Article article) {
        // Handled like the notification's own SHOW_NEXT tap: the opened article leaves the queue
        // and the next one is shown.
        sendServiceIntent(new Intent("com.opera.android.newsbar.SHOW_NEXT").putExtra("com.opera.android.newsbar.EXTRA_OPENED_ARTICLE_ID", article.getNewsEntryId()));
    }
    
    public static String getNotificationTag() {
        // Same tag that onDestroy uses to cancel the notification.
        return NewsBarService.NOTIFICATION_TAG;
    }
}
