/*
 * Turns an incoming Intent into app actions and reports whether it was handled. handleIntent first
 * lets AppInfo consume the intent, then switches on the action. Pages open through
 * NavigationRequest events on the EventBus, searches go to the EventCallback, destination screens
 * and news articles are posted or opened, and tabs are activated through the TabModel. Handled
 * intents are logged as an intent_in analytics event with their action and categories; null and
 * unhandled intents are not. openUrl supplies an External origin and openUrlWithOptions posts the
 * request.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.opera.android.analytics.CustomEvent;
import com.opera.android.browser.Referrer;
import com.opera.android.browser.ServiceTabLauncher;
import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;
import com.opera.android.downloads.DownloadNotifierReceiver;

import java.io.Serializable;
import java.util.ArrayList;

public final class IntentRouter
{

    /**
     * Handed to the data savings settings screen for the DATASAVINGS destination; nothing else
     * here reads it.
     */
    CompressionStats dataSavingsProvider;

    public final boolean handleIntent(Intent intent, EventCallback eventCallback, TabModel tabModel, WebTabFactory tabFactory4, TabFactory tabFactory, BrowserDownloadManager downloadManager2)
    {
        boolean intentHandled;

        // A null intent returns false at once and is never logged.
        if (intent == null)
        {
            intentHandled = false;
        }
        else if (AppInfo.consumeIntent(intent))
        {
            // An intent consumed by AppInfo counts as handled and is logged, with no routing.
            intentHandled = true;
        }
        else
        {
            // Starts as true, so cases that never assign it count as handled even when they do
            // nothing; an ACTIVATE_TAB with an unknown id still returns true.
            intentHandled = true;
            String action = intent.getAction();
            String url = null;
            // With no action the data URI is opened as a page; an intent with no data then returns
            // false.
            if (action == null)
            {
                url = getUrlFromIntent(intent);
                intentHandled = openUrl(url);
            }
            else
            {
                switch (action)
                {
                    case "android.intent.action.MAIN":
                        // Defaults for absent extras: a normal tab, opened in the foreground, at
                        // placement Integer.MIN_VALUE, with origin External.
                        boolean incognito = intent.getBooleanExtra("org.opera.browser.new_tab_incognito", false);
                        boolean foreground = intent.getBooleanExtra("org.opera.browser.new_tab_disposition", true);
                        int position = intent.getIntExtra("org.opera.browser.new_tab_placement", Integer.MIN_VALUE);
                        Referrer referrer = (Referrer)intent.getParcelableExtra("org.opera.browser.new_tab_referrer");
                        Serializable serializable = intent.hasExtra("org.opera.browser.new_tab_origin")
                        ? intent.getSerializableExtra("org.opera.browser.new_tab_origin") : TabOpenSource.External;
                        NavigationParamsBuilder builder = NavigationRequest.builder();
                        builder.referrer = referrer;
                        // The origin extra is cast to TabOpenSource, so when present it must hold
                        // one.
                        builder.ownerState = (TabOpenSource)serializable;
                        builder.requestedIndex = position;
                        // The builder returned by incognito is the one used from here on.
                        NavigationParamsBuilder tabBuilder = builder.incognito(incognito);
                        // The foreground flag is the value that goes into historyPolicy.
                        tabBuilder.historyPolicy = foreground;
                        url = getUrlFromIntent(intent);
                        // Returns false when the intent carries no data string.
                        intentHandled = openUrlWithOptions(url, tabBuilder);
                        break;
                    case "android.intent.action.VIEW":
                    // NFC NDEF intents open their data URI the same way as VIEW intents.
                    case "android.nfc.action.NDEF_DISCOVERED":
                        url = getUrlFromIntent(intent);
                        intentHandled = openUrl(url);
                        break;
                    case "android.intent.action.WEB_SEARCH":
                        intentHandled = handleWebSearch(eventCallback, intent, EngineSource.EXTERNAL);
                        break;
                    case "android.intent.action.ASSIST":
                        // Posts the event with the foreground flag, false when the extra is
                        // missing; the intent counts as handled.
                        EventBus.post(new OpenNewTabEvent(intent.getBooleanExtra("com.opera.android.extra.ACTIVITY_IN_FOREGROUND", false)));
                        break;
                    case "android.intent.action.INSERT":
                        // INSERT is always reported unhandled, so it is not logged.
                        intentHandled = false;
                        break;
                    case "com.opera.android.INTERNAL_WEB_SEARCH":
                        intentHandled = handleWebSearch(eventCallback, intent, EngineSource.INTERNAL);
                        break;
                    case "android.speech.action.VOICE_SEARCH_RESULTS":
                        ArrayList voiceResults = intent.getStringArrayListExtra("android.speech.extras.VOICE_SEARCH_RESULT_STRINGS");
                        // Only the first recognised string is used; a missing or empty list, or a
                        // null first entry, leaves the intent unhandled.
                        if (voiceResults == null || voiceResults.isEmpty() || voiceResults.get(0) == null)
                        {
                            intentHandled = false;
                        }
                        else
                        {
                            String voiceResult = (String)voiceResults.get(0);
                            EngineSource engineSource = EngineSource.INTERNAL;
                            boolean searchInNewTab = true;
                            // Voice results search with the internal engine source in a new tab,
                            // whereas SearchBridge searches in the current one.
                            eventCallback.onEvent(voiceResult, engineSource, searchInNewTab);
                            intentHandled = true;
                        }
                        break;
                    case "ACTION_DESTINATION_VIEW":
                        // Posted before any destination is shown, as handleWebSearch does before a
                        // search.
                        EventBus.post(new RunnableHolder());
                        DestinationView destination = (DestinationView)intent.getSerializableExtra("DESTINATION_VIEW");
                        switch (destination)
                        {
                            case HISTORY:
                                EventBus.post(new FragmentNavigation(new HistoryFragment()));
                                break;
                            case BOOKMARKS:
                                EventBus.post(new FragmentNavigation(new BookmarksFragment()));
                                break;
                            case SYNC:
                                SignInFragment.show("settings");
                                break;
                            case DASHBOARD_ARTICLE:
                            {
                                // EXTRA_INFO is a URL whose query parameters carry the article
                                // fields; original_url is the only one read with the flag set to
                                // true.
                                String articleUrl = intent.getStringExtra("EXTRA_INFO");
                                String newsId = UrlUtils.getParameter(articleUrl, "news_id", false);
                                String newsEntryId = UrlUtils.getParameter(articleUrl, "news_entry_id", false);
                                String originalUrl = UrlUtils.getParameter(articleUrl, "original_url", true);
                                String requestId = UrlUtils.getParameter(articleUrl, "request_id", false);
                                String category = UrlUtils.getParameter(articleUrl, "category", false);
                                String pageType = UrlUtils.getParameter(articleUrl, "type", false);
                                String hotTopicId = UrlUtils.getParameter(articleUrl, "hot_topic_id", false);
                                String title = UrlUtils.getParameter(articleUrl, "title", false);
                                String recommendType = UrlUtils.getParameter(articleUrl, "recommend_type", false);
                                String openType = UrlUtils.getParameter(articleUrl, "open_type", false);
                                int sourceId = ArticleSourceIds.PUSHED_SOURCE;
                                // The article opens only when news_id, news_entry_id, original_url
                                // and type are all non-empty; the other fields may be null or
                                // empty. When it does not open, the intent still counts as
                                // handled.
                                if (!TextUtils.isEmpty(newsId) && !TextUtils.isEmpty(newsEntryId)
                                    && !TextUtils.isEmpty(originalUrl)
                                    && !TextUtils.isEmpty(pageType))
                                {
                                    Article article = new Article();
                                    article.setNewsId(newsId);
                                    article.setNewsEntryId(newsEntryId);
                                    article.setOriginalUrl(originalUrl);
                                    article.setRequestId(requestId);
                                    article.setCategory(category);
                                    article.setType(pageType);
                                    article.setHotTopicId(hotTopicId);
                                    article.setTitle(title);
                                    article.setRecommendType(recommendType);
                                    article.setOpenType(openType);
                                    openNewsArticle(article, sourceId);
                                }
                                break;
                            }
                            // Opens data savings settings with transit value 4099, the same value
                            // SiteSettingsRunnable uses.
                            case DATASAVINGS:
                                TurboSettingsFragment turboSettings = new TurboSettingsFragment(dataSavingsProvider);
                                FragmentNavigation fragmentNav = FragmentNavigation.forFragmentTransit(turboSettings, 4099);
                                EventBus.post(fragmentNav);
                                break;
                            case DASHBOARD_HOT_TOPIC:
                            {
                                String topicInfo = intent.getStringExtra("EXTRA_INFO");
                                String hotTopicId = UrlUtils.getParameter(topicInfo, "hot_topic_id", false);
                                String title = UrlUtils.getParameter(topicInfo, "title", false);
                                // Topic id and title are both required; otherwise nothing is
                                // posted but the intent is still handled.
                                if (!TextUtils.isEmpty(hotTopicId) && !TextUtils.isEmpty(title))
                                {
                                    // The topic id keys a BUZZWORD feed, and the title travels in
                                    // the click event.
                                    FeedKey feedKey = new FeedKey(FeedKind.BUZZWORD, hotTopicId);
                                    EventBus.post(new ClickEvent(feedKey, title));
                                }
                                break;
                            }
                            case DASHBOARD_MAIN_FEED:
                                // Selects the feed tab at position 0.
                                EventBus.post(FeedTab.ofPosition(0));
                                break;
                        }
                        break;
                    case "com.opera.android.SERVICE_TAB_LAUNCH":
                        ServiceTabLauncher.handleServiceTabIntent(intent, tabModel, tabFactory4, tabFactory);
                        break;
                    case "com.opera.android.newsbar.INTERNAL_VIEW_ARTICLE":
                        // The class loader must be set before reading the parcelable extra so the
                        // Article class can be found while unparcelling.
                        intent.setExtrasClassLoader(Article.class.getClassLoader());
                        Article article = intent.getParcelableExtra(
                            "com.opera.android.newsbar.EXTRA_ARTICLE");
                        if (article != null)
                        {
                            // Articles from this route carry the guide source id; those from
                            // DASHBOARD_ARTICLE carry the pushed source id.
                            int sourceId = ArticleSourceIds.GUIDE_SOURCE;
                            openNewsArticle(article, sourceId);
                            NewsBarService.onArticleOpened(article);
                        }
                        break;
                    case "com.opera.android.settings.SITE_SETTING":
                        // getData must not be null for this action; its string names the site
                        // whose settings open when the posted runnable runs.
                        url = intent.getData().toString();
                        EventBus.post(new RunnableHolder(new SiteSettingsRunnable(this, url)));
                        break;
                    case "com.opera.android.action.SHOW_DOWNLOADS":
                        DownloadNotifierReceiver.showDownloads(downloadManager2, intent);
                        break;
                    case "com.opera.android.action.ACTIVATE_TAB":
                        // A missing tabId gives -1; when no tab matches, the current tab stays as
                        // it is.
                        int tabId = intent.getIntExtra("tabId", -1);
                        Tab2 tab = tabModel.getTabById(tabId);
                        if (tab != null)
                        {
                            tabModel.setCurrentTab(tab);
                        }
                        break;
                    default:
                        // Unknown actions return false and are not logged.
                        intentHandled = false;
                        break;
                }
            }
        }

        if (intentHandled)
        {
            String categories;
            if (intent.getCategories() != null)
            {
                // Categories are joined with a pipe, so A and B become A|B; with no categories the
                // value is null.
                categories = TextUtils.join("|", intent.getCategories());
            }
            else
            {
                categories = null;
            }

            // The action is null for intents routed by their data alone.
            CustomEvent intentEvent = AnalyticsEvent.create("intent_in")
                .put("action", intent.getAction())
                .put("categories", categories).build();
            AppServices.getAnalytics().onCustomEvent(intentEvent);
        }

        return intentHandled;
    }

    /**
     * Returns false and posts nothing when the query extra is missing. Otherwise the search opens
     * in a new tab unless the extra says otherwise. An explicit origin extra replaces the default
     * engine source, which is EXTERNAL for WEB_SEARCH and INTERNAL for the internal search action.
     */
    private static boolean handleWebSearch(EventCallback eventCallback, Intent intent, EngineSource defaultEngine)
    {
        String query = intent.getStringExtra("query");
        if (query == null)
        {
            return false;
        }
        else
        {
            boolean searchInNewTab = intent.getBooleanExtra("com.opera.android.EXTRA_SEARCH_IN_NEW_TAB", true);
            EngineSource searchUrlOrigin = intent.hasExtra("com.opera.android.EXTRA_SEARCH_URL_ORIGIN") ?
                (EngineSource) intent.getSerializableExtra("com.opera.android.EXTRA_SEARCH_URL_ORIGIN")
                    : defaultEngine;
            // The shown screen closes, as for an opened address, so the results show.
            EventBus.post(new RunnableHolder());
            eventCallback.onEvent(query, searchUrlOrigin, searchInNewTab);
            return true;
        }
    }

    /**
     * Shared by both article routes: marks the article with the notification loaded state, opens
     * it with the NewsNotification origin and the caller's source id, and logs a news_notification
     * open event with its entry id.
     */
    private static void openNewsArticle(Article article, int articleSourceId)
    {
        article.setLoadedState(ArticleState.NOTIFICATION.value);
        ArticleRepository.getInstance().markArticle(article, false);
        ArticleRepository.getInstance().openArticle(article, TabOpenSource.NewsNotification, articleSourceId, false);
        String newsEntryId = article.getNewsEntryId();
        CustomEvent event = AnalyticsEvent.create("news_notification")
                .put("action", "open")
                .put("news_entry_id", newsEntryId)
                .build();
        AppServices.getAnalytics().onCustomEvent(event);
    }

    /**
     * Opens with an External origin and the builder's other defaults; used for VIEW, NFC and
     * action-less intents.
     */
    private static boolean openUrl(String url)
    {
        NavigationParamsBuilder builder = NavigationRequest.builder();
        builder.ownerState = TabOpenSource.External;
        return openUrlWithOptions(url, builder);
    }

    /**
     * Returns false and posts nothing for a null or empty URL.
     */
    private static boolean openUrlWithOptions(String url, NavigationParamsBuilder builder)
    {
        boolean success;
        if (TextUtils.isEmpty(url)) {
            success = false;
        } else {
            // Any URL starting with about: is swapped for one fixed internal about page, so
            // about:blank and about:x lead to the same place.
            builder.url = (url.startsWith("about:")) ? "opera://about/" : url;
            builder.postDataPolicy = BrowserFlag.YES;
            // The navigation request is posted before the RunnableHolder.
            EventBus.post(new NavigationRequest(builder));
            EventBus.post(new RunnableHolder());
            success = true;
        }
        return success;
    }

    /**
     * Returns the data URI string, or null for a null intent and for the download and site setting
     * actions, whose data is not a page to open.
     */
    public static String getUrlFromIntent(Intent intent)
    {
        String action;
        if (intent == null) {
            action = null;
        } else if ("com.opera.android.action.SHOW_DOWNLOADS".equals(intent.getAction())
                || "com.opera.android.settings.SITE_SETTING".equals(intent.getAction())) {
            action = null;
        } else {
            action = intent.getDataString();
        }
        return action;
    }
}
