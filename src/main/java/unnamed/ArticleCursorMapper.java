package unnamed;

import android.database.Cursor;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.SocialActivityInfo;
import com.google.gson.JsonParseException;
import rx.functions.Func1;

/**
 * Turns the current cursor row of the articles table into an Article. The cursor must already be
 * on a row.
 */
final class ArticleCursorMapper implements Func1 {

    @Override
    public final Object call(Object value) {
        return toArticle((Cursor) value);
    }

    /**
     * If reading any column throws JsonParseException, the whole row becomes Article.EMPTY_ARTICLE instead of a
     * half-filled article. RemoveEmptyArticles later drops that sentinel by identity.
     */
    private Article toArticle(Cursor cursor) {
        try {
            Article article = new Article();
            article.setEntryId(ArticleColumns.access$3200(cursor, "news_entry_id"));
            article.setNewsId(ArticleColumns.access$3200(cursor, "news_id"));
            article.setOpenType(ArticleColumns.access$3200(cursor, "open_type"));
            article.setRecommendType(ArticleColumns.access$3200(cursor, "recommend_type"));
            article.setRecommendName(ArticleColumns.access$3200(cursor, "recommend_name"));
            article.setType(ArticleColumns.access$3200(cursor, "type"));
            article.setOriginalUrl(ArticleColumns.access$3200(cursor, "original_url"));
            article.setSummary(ArticleColumns.access$3200(cursor, "summary"));
            article.setSource(ArticleColumns.access$3200(cursor, "source"));
            article.setTitle(ArticleColumns.access$3200(cursor, "title"));
            article.setCategory(ArticleColumns.access$3200(cursor, "category"));
            article.setHotTopicId(ArticleColumns.access$3200(cursor, "hot_topic_id"));
            article.setRequestId(ArticleColumns.access$3200(cursor, "request_id"));
            article.setTimestamp(ArticleColumns.access$3300(cursor, "timestamp"));

            String thumbnail = ArticleColumns.access$3200(cursor, "thumbnail");
            // StringListType fixes the generic argument List<String>, so the converter can build a
            // typed list from the stored thumbnail string.
            article.setThumbnails(ArticleColumns.converter.fromJson(thumbnail, new StringListType(this).getType()));

            String socialInfo = ArticleColumns.access$3200(cursor, "social_info");
            article.setSocialInfo(ArticleColumns.converter.fromJson(socialInfo, ShareStats.class));

            String articles = ArticleColumns.access$3200(cursor, "articles");
            article.setArticles(ArticleColumns.converter.fromJson(articles, new ArticleListType(this).getType()));

            article.setMoreId(ArticleColumns.access$3200(cursor, "more_id"));
            // Flags are stored as integers, and any non-zero value counts as true.
            article.setMoreButtonEnabled(ArticleColumns.access$3400(cursor, "enable_more_button") != 0);
            article.setInternalCategory(ArticleColumns.access$3200(cursor, "internal_category"));
            article.setPosition(ArticleColumns.access$3300(cursor, "position"));
            article.setClicked(ArticleColumns.access$3400(cursor, "clicked") != 0);
            // Every stored row is marked read whatever its columns say. markSeen only inserts
            // unread articles, so a row loaded here is not written back as new.
            article.setRead(true);
            article.setLoadedState(ArticleColumns.access$3400(cursor, "loaded_state"));
            article.setStayReported(ArticleColumns.access$3400(cursor, "stay_reported") != 0);
            article.setFavoriteReported(ArticleColumns.access$3400(cursor, "favorite_reported") != 0);
            article.setInternalViewed(ArticleColumns.access$3400(cursor, "internal_viewed") != 0);
            article.setShareState(ArticleColumns.access$3200(cursor, "share_state"));

            String meta = ArticleColumns.access$3200(cursor, "category_meta");
            article.setCategoryMeta(ArticleColumns.converter.fromJson(meta, Topic.class));

            article.setInfraFeedback(ArticleColumns.access$3200(cursor, "infra_feedback"));
            article.setShareUrl(ArticleColumns.access$3200(cursor, "share_url"));
            article.setSourceName(ArticleColumns.access$3200(cursor, "source_name"));

            String videoInfo = ArticleColumns.access$3200(cursor, "video_info");
            article.setVideoInfo(ArticleColumns.converter.fromJson(videoInfo, VideoInfo.class));

            article.setVideoReportMeta(ArticleColumns.access$3400(cursor, "video_report_meta"));

            String images = ArticleColumns.access$3200(cursor, "images");
            article.setImages(ArticleColumns.converter.fromJson(images, new ImageListType(this).getType()));

            article.setLogo(ArticleColumns.access$3200(cursor, "logo"));

            String socialActivity = ArticleColumns.access$3200(cursor, "social_activity_info");
            article.setSocialActivityInfo(ArticleColumns.converter.fromJson(socialActivity, SocialActivityInfo.class));

            article.setCommentCount(ArticleColumns.access$3400(cursor, "comment_count"));

            return article;
        } catch (JsonParseException e) {
            return Article.EMPTY_ARTICLE;
        }
    }
}
