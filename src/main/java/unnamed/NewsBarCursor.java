/*
 * Answers key lookups for the news bar content provider by appending one single-value row to a
 * MatrixCursor. String keys read the device id or values from the provider's cached
 * FeedPreferences, and the int key reports whether the news bar is supported. Both methods return
 * 1, the number of rows added.
 */
package unnamed;

import android.database.MatrixCursor;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarContentProvider;

public final class NewsBarCursor implements NewsBarRowFiller {
    final NewsBarContentProvider provider;
    final MatrixCursor cursor;

    public NewsBarCursor(final NewsBarContentProvider newsBarContentProvider,
                         final MatrixCursor cursor) {
        this.provider = newsBarContentProvider;
        this.cursor = cursor;
    }

    @Override
    public final int getStringValue(final String key) {
        String value;
        switch (key) {
            case "news_device_id":
                value = DashboardService.getNdid(this.provider.getContext());
                break;
            case "hot_news_base_url":
                value = ((FeedPreferences) NewsBarContentProvider.getDataCache(this.provider).get())
                        .getNewsFeedHost();
                break;
            case "shown_articles_blob":
                // Shown articles, videos and article groups are read from the same cache and
                // joined into one ReadReport, returned as a JSON string.
                value = new ReadReport(
                        ((FeedPreferences) NewsBarContentProvider.getDataCache(this.provider).get())
                                .getShownArticles(),
                        ((FeedPreferences) NewsBarContentProvider.getDataCache(this.provider).get())
                                .getShownVideos(),
                        ((FeedPreferences) NewsBarContentProvider.getDataCache(this.provider).get())
                                .getShownArticleGroups()).toJson();
                break;
            default:
                // An unknown key still adds a row, holding whatever nullToEmpty makes of null.
                value = null;
                break;
        }
        this.cursor.newRow().add(AppInfo.nullToEmpty(value));
        return 1;
    }

    @Override
    public final int getIntValue(final String key) {
        int value;
        switch (key) {
            case "news_bar_supported":
                value = ((FeedPreferences) NewsBarContentProvider.getDataCache(this.provider).get())
                        .getBoolean("news_bar_supported") ? 1 : 0;
                break;
            default:
                // An unknown int key still adds a row, holding Integer.MIN_VALUE, which differs
                // from the 0 or 1 a known key yields.
                value = Integer.MIN_VALUE;
                break;
        }
        this.cursor.newRow().add(value);
        return 1;
    }
}
