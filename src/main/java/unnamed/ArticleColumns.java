/*
 * Converts between feed articles and database rows. The static getters read one named column from
 * a cursor. toContentValues flattens an Article into a row: scalar fields go in directly, booleans
 * as 1 or 0, and nested objects such as thumbnails, social and video info, related articles and
 * images are stored as JSON text through one shared Gson instance. ARTICLE_MAPPER supplies a
 * cursor-to-article function for Rx pipelines.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import com.google.gson.Gson;
import rx.functions.Func1;

final class ArticleColumns {

    /**
     * One Gson instance, shared by every JSON column written below.
     */
    static final Gson converter = new Gson();

    static final Func1<Cursor, Article> ARTICLE_MAPPER = new ArticleCursorMapper();

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is missing, so a
     * schema mismatch fails at once instead of reading index -1; getLong and getInt behave the
     * same way.
     */
    static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Builds a new ContentValues on each call, with column names as keys, so every key must match
     * the table schema exactly.
     */
    static ContentValues toContentValues(Article article) {
        ContentValues values = new ContentValues();

        values.put("news_entry_id", article.getNewsEntryId());
        values.put("news_id", article.getNewsId());
        values.put("open_type", article.getOpenType());
        values.put("recommend_type", article.getRecommendType());
        values.put("recommend_name", article.getRecommendName());
        values.put("type", article.getType());

        values.put("original_url", article.getOriginalUrl());
        values.put("summary", article.getSummary());
        values.put("source", article.getSource());
        values.put("title", article.getTitle());

        values.put("category", article.getCategory());
        values.put("hot_topic_id", article.getHotTopicId());
        values.put("request_id", article.getRequestId());
        values.put("timestamp", article.getTimestamp());
        // Nested objects are stored as serialized text via the shared Gson.
        values.put("thumbnail", converter.toJson(article.getThumbnails()));

        values.put("social_info", converter.toJson(article.getSocialInfo()));
        values.put("articles", converter.toJson(article.getRelatedArticles()));
        values.put("more_id", article.getMoreId());
        // SQLite has no boolean type, so each flag in this row is stored as the integer 1 or 0.
        values.put("enable_more_button", article.isEnableMoreButton() ? 1 : 0);
        values.put("internal_category", article.getSubtitle());
        values.put("position", article.getSortKey());

        values.put("clicked", article.isPinned() ? 1 : 0);
        values.put("loaded_state", article.getPosition());
        values.put("stay_reported", article.isDisliked() ? 1 : 0);
        values.put("favorite_reported", article.isLiked() ? 1 : 0);
        values.put("internal_viewed", article.isHidden() ? 1 : 0);
        values.put("share_state", article.getLabel());

        values.put("category_meta", converter.toJson(article.getCategoryMeta()));
        values.put("infra_feedback", article.getInfraFeedback());

        values.put("share_url", article.getShareUrl());
        values.put("source_name", article.getSourceName());
        values.put("video_info", converter.toJson(article.getVideoInfo()));
        values.put("video_report_meta", article.getViewCount());
        values.put("comment_count", article.getCommentNum());
        values.put("social_activity_info", converter.toJson(article.getActivityInfo()));

        // Gson writes an empty list as [] and a null list as the text null.
        List<MediaInfo> items = article.getImageList();

        values.put("images", converter.toJson(items));
        values.put("logo", article.getLogoUrl());

        return values;
    }
}
