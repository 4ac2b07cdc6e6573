/*
 * Applies a fetched FeedCardConfigs to NewsFeedStore and related services, section by section.
 * Each section is handled only when present, so a missing section leaves earlier stored values
 * untouched. The exception is the articles-lab card style, which is reset to -1 when its section
 * is missing. Several thresholds and counts are clamped at zero before being stored.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;

import java.util.List;
import rx.functions.Action1;

public final class ConfigResponseHandler implements Action1 {
    final DashboardService service;

    public ConfigResponseHandler(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call(Object p1) {
        FeedCardConfigs loginArticle = (FeedCardConfigs) p1;
        int threshold;
        List<FreshnessRule> configs;
        if (loginArticle.getMisc() != null) {
            threshold = loginArticle.getMisc().getTimeLabelShowThreshold();
            // Negative values become 0; for example, -5 is stored as 0.
            threshold = Math.max(0, threshold);
            NewsFeedStore.setTimeLabelShowThreshold(threshold);
        }
        if (loginArticle.getLoginCard() != null) {
            ListPosition listPosition = loginArticle.getLoginCard();
            NewsFeedStore.setMainLoginDefaultPosition(listPosition.getDefaultPosition());
            NewsFeedStore.setMainLoginRelativePosition(listPosition.getRelativePosition());
            String consumedArticleId = listPosition.getConsumed();
            // The consumed id is stored only when DashboardService.isValidIds accepts it;
            // otherwise the previous value stays.
            if (DashboardService.isValidIds(consumedArticleId))
                NewsFeedStore.setMainLoginArticleConsumed(consumedArticleId);
        }
        if (loginArticle.getRelatedArticles() != null) {
            RelatedArticlesConfig relatedArticlesConfig = loginArticle.getRelatedArticles();
            NewsFeedStore.setRelatedArticlesDuration(relatedArticlesConfig.getDurationThreshold());
            NewsFeedStore.setRelatedArticlesPercent(relatedArticlesConfig.getPercentThreshold());
        }
        if (loginArticle.getRateUsCard() != null) {
            RateUsCard rateUsCard = loginArticle.getRateUsCard();
            NewsFeedStore.setRateUsArticleConsumed(rateUsCard.getConsumed());
            NewsFeedStore.setRateUsCheckAfterConnectSocial(rateUsCard.getCheckAfterConnected());
            NewsFeedStore.setRateUsDurationDays(rateUsCard.getDurationDays());
            NewsFeedStore.setRateUsSearchTime(rateUsCard.getSearch());
        }
        if (loginArticle.getRecommendArticles() != null) {
            int consumedArticleId = loginArticle.getRecommendArticles().getScrollThreshold();
            // Only values of 0 or less, or 5 and more, are stored; values 1 to 4 leave the stored
            // threshold as it was.
            if (consumedArticleId <= 0 || consumedArticleId >= 5) {
                NewsFeedStore.setRecommendArticlesScrollThreshold(consumedArticleId);
            }
        }
        if (loginArticle.getNewsBar() != null) {
            NewsBarConfig newsBarConfig = loginArticle.getNewsBar();
            // The old flag is read before the new one is written, so checkConfig runs only when
            // support actually changes, for example from false to true.
            boolean isNewsBarSupported = NewsFeedStore.isNewsBarSupported();
            boolean newsBarSupported = newsBarConfig.isSupported();
            NewsFeedStore.setNewsBarSupported(newsBarSupported);
            if (newsBarSupported != isNewsBarSupported) {
                NewsBarService.checkConfig();
            }
        }
        if (loginArticle.getArticlesLab() != null) {
            threshold = loginArticle.getArticlesLab().getMainArticleCardStyle();
            // Values other than 0 and 1 collapse to -1; for example, 2 is passed on as -1.
            if (!(threshold == 0 || threshold == 1)) {
                threshold = -1;
            }
            SessionId.setSessionId(threshold);
        } else {
            SessionId.setSessionId(-1);
        }
        if (loginArticle.getLoadMorePolicy() != null) {
            FreshnessConfig freshnessConfig = loginArticle.getLoadMorePolicy();
            threshold = freshnessConfig.getFreshness();
            threshold = Math.max(threshold, 0);
            NewsFeedStore.setLoadMoreFreshness(threshold);
            threshold = freshnessConfig.getLoadMoreCount();
            threshold = Math.max(threshold, 0);
            NewsFeedStore.setLoadMoreCount(threshold);
            threshold = freshnessConfig.getHistoryCount();
            threshold = Math.max(threshold, 0);
            NewsFeedStore.setLoadMoreHistoryCount(threshold);
            configs = freshnessConfig.getRequestMoreConfigs();
            // A null list keeps the previously stored request-more configs.
            if (configs != null)
                NewsFeedStore.setLoadMoreConfigs(configs);
        }
    }
}
