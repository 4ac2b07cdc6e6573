/*
 * Builds and sends article_page analytics events. buildEvent adds the fields common to every
 * event: open type, action, entry id and origin page name. The static log methods add loading
 * details and send the event through the app's analytics service.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class ArticleLogger {
    public TabOpenSource source;

    public int position;

    public final SectionTimer logger = new SectionTimer("ArticleLogger");

    public Article article = null;

    public static void logLoadingState(String action, Article article, TabOpenSource source, int position, boolean isStateLivePage, boolean failed, String errorDescription, boolean isGifOrVideoByUser) {
        String openMode = isStateLivePage ? "transcoded" : "web";
        String loadingState = failed ? "fail" : "success";
        AnalyticsEvent event = buildEvent(article, source, position, action)
                .put("loading_state", loadingState)
                .put("open_mode", openMode);
        if (failed && !TextUtils.isEmpty(errorDescription))
            event.put("error_description", errorDescription.replaceAll(",", "-"));
        // by_user is recorded only for gif and mp4 articles.
        if ("gif".equals(article.getType()) || "mp4".equals(article.getType()))
            event.put("by_user", isGifOrVideoByUser);
        AppServices.getAnalytics().onCustomEvent(event.build());
    }

    public static void logInitialImpression(Article article, TabOpenSource source, int position, boolean isStateLivePage, boolean failed, String errorDescription) {
        // Passes false for the by-user flag, so gif and mp4 impressions report by_user as false.
        logLoadingState("initial_impression", article, source, position, isStateLivePage, failed, errorDescription, false);
    }

    public static void logAction(Article article, TabOpenSource source, int position, String event) {
        AppServices.getAnalytics().onCustomEvent(buildEvent(article, source, position, event).build());
    }

    public static AnalyticsEvent buildEvent(Article article, TabOpenSource source, int position, String action) {
        return AnalyticsEvent.create("article_page")
                .put("open_type", article.getOpenType())
                .put("action", action)
                .put("news_entry_id", article.getNewsEntryId())
                .put("origin", ArticleSourceIds.getPageNameFor(source, position));
    }
}
