/*
 * Turns the current row of an articles cursor into an Article, for use as a Func1 in Rx query
 * chains. Plain columns are copied as strings, ints and longs. Columns holding JSON (thumbnail,
 * social_info, articles, category_meta, video_info, images, social_activity_info) are parsed
 * through ArticleColumns.converter, with small TypeToken subclasses supplying the generic list
 * types. The cursor must already be positioned on a row; this mapper never moves it.
 */
package unnamed;

import android.database.Cursor;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.SocialActivityInfo;
import com.google.gson.JsonParseException;
import rx.functions.Func1;

final class ArticleCursorMapper implements Func1 {

    @Override
    public final Object call(Object value) {
        // The input must be a Cursor; any other type fails with ClassCastException before the try
        // block is reached.
        return toArticle((Cursor) value);
    }

    /**
     * If reading any column throws JsonParseException, the whole row becomes Article.EMPTY_ARTICLE instead of a
     * half-filled article. RemoveEmptyArticles later drops that sentinel by identity.
     */
    private Article toArticle(Cursor cursor) {
        try {
            Article article = new Article();
            article.setNewsEntryId(ArticleColumns.getString(cursor, "news_entry_id"));
            article.setNewsId(ArticleColumns.getString(cursor, "news_id"));
            article.setOpenType(ArticleColumns.getString(cursor, "open_type"));
            article.setRecommendType(ArticleColumns.getString(cursor, "recommend_type"));
            article.setRecommendName(ArticleColumns.getString(cursor, "recommend_name"));
            article.setType(ArticleColumns.getString(cursor, "type"));
            article.setOriginalUrl(ArticleColumns.getString(cursor, "original_url"));
            article.setSummary(ArticleColumns.getString(cursor, "summary"));
            article.setSource(ArticleColumns.getString(cursor, "source"));
            article.setTitle(ArticleColumns.getString(cursor, "title"));
            article.setCategory(ArticleColumns.getString(cursor, "category"));
            article.setHotTopicId(ArticleColumns.getString(cursor, "hot_topic_id"));
            article.setRequestId(ArticleColumns.getString(cursor, "request_id"));
            article.setTimestamp(ArticleColumns.getLong(cursor, "timestamp"));

            String thumbnail = ArticleColumns.getString(cursor, "thumbnail");
            // A new TypeToken subclass instance per row captures List<String>, so the converter
            // builds a typed list rather than raw maps.
            article.setThumbnails(ArticleColumns.converter.fromJson(thumbnail, new StringListType(this).getType()));

            String socialInfo = ArticleColumns.getString(cursor, "social_info");
            article.setSocialInfo(ArticleColumns.converter.fromJson(socialInfo, ShareStats.class));

            String articles = ArticleColumns.getString(cursor, "articles");
            article.setRelatedArticles(ArticleColumns.converter.fromJson(articles, new ArticleListType(this).getType()));

            article.setMoreId(ArticleColumns.getString(cursor, "more_id"));
            // Integer flags are read as booleans: 0 is false and any non-zero value is true, here
            // and for the other flag columns below.
            article.setEnableMoreButton(ArticleColumns.getInt(cursor, "enable_more_button") != 0);
            article.setInternalCategory(ArticleColumns.getString(cursor, "internal_category"));
            // Position is read as a long and narrowed to int; a stored value outside int range
            // wraps.
            article.setPosition((int) ArticleColumns.getLong(cursor, "position"));
            article.setClicked(ArticleColumns.getInt(cursor, "clicked") != 0);
            // Read is not taken from a column: every article rebuilt from storage comes back
            // marked read.
            article.setRead(true);
            article.setLoadedState(ArticleColumns.getInt(cursor, "loaded_state"));
            article.setStayReported(ArticleColumns.getInt(cursor, "stay_reported") != 0);
            article.setFavoriteReported(ArticleColumns.getInt(cursor, "favorite_reported") != 0);
            article.setInternalViewed(ArticleColumns.getInt(cursor, "internal_viewed") != 0);
            article.setShareState(ArticleColumns.getString(cursor, "share_state"));

            String meta = ArticleColumns.getString(cursor, "category_meta");
            // category_meta holds a single JSON object parsed into a Topic; a malformed value
            // sends the whole row to the catch below.
            article.setCategoryMeta(ArticleColumns.converter.fromJson(meta, Topic.class));

            article.setInfraFeedback(ArticleColumns.getString(cursor, "infra_feedback"));
            article.setShareUrl(ArticleColumns.getString(cursor, "share_url"));
            article.setSourceName(ArticleColumns.getString(cursor, "source_name"));

            String videoInfo = ArticleColumns.getString(cursor, "video_info");
            article.setVideoInfo(ArticleColumns.converter.fromJson(videoInfo, VideoInfo.class));

            article.setVideoReportMeta(ArticleColumns.getInt(cursor, "video_report_meta"));

            String images = ArticleColumns.getString(cursor, "images");
            article.setImageList(ArticleColumns.converter.fromJson(images, new ImageListType(this).getType()));

            article.setLogoUrl(ArticleColumns.getString(cursor, "logo"));

            String socialActivity = ArticleColumns.getString(cursor, "social_activity_info");
            article.setActivityInfo(ArticleColumns.converter.fromJson(socialActivity, SocialActivityInfo.class));

            article.setCommentNum(ArticleColumns.getInt(cursor, "comment_count"));

            return article;
        } catch (JsonParseException e) {
            // Only JsonParseException is caught here; any other runtime failure while reading a
            // column reaches the caller.
            return Article.EMPTY_ARTICLE;
        }
    }
}
