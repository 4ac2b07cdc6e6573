/*
 * Models one news feed item as Gson reads it from server JSON, together with local state that the
 * app keeps in the same object under short single-letter keys. The type string drives the derived
 * checks: getDisplayId, isAnimated, isNotFoldingSet, hasVideo and isVideoPlayable compare it
 * against the TYPE_ constants, and createFoldingSet builds a placeholder item from two of them.
 * For parceling, the whole object, nested related articles included, is turned into one JSON
 * string by Gson. Every field Gson serializes therefore travels through the parcel, while the
 * transient exposed flag does not.
 */
package com.opera.android.dashboard.newsfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ArticleCreator;
import unnamed.Exposed;
import unnamed.MediaInfo;
import com.google.gson.Gson;
import unnamed.ShareStats;
import unnamed.Topic;
import unnamed.VideoInfo;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Article implements Parcelable {
    /**
     * The TYPE_ strings are compared with equals against the type field, so case and spelling must
     * match the stored type exactly.
     */
    public static final String TYPE_AUTO = "auto";
    public static final String TYPE_HOT_TOPIC = "hot_topic";
    public static final String TYPE_ORIGINAL = "original";
    public static final String TYPE_TRANSCODED = "transcoded";
    public static final String TYPE_CATEGORY_ARTICLES = "category_articles";
    public static final String TYPE_HEADLINE = "headline";
    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_TRENDING = "trending";
    public static final String TYPE_MULTI_IMAGE = "multi_image";
    public static final String TYPE_IMAGE_GALLERY = "image_gallery";
    public static final String TYPE_GIF = "gif";
    public static final String TYPE_MP4 = "mp4";
    public static final String TYPE_TOP_NEWS_LIST = "top_news_list";
    public static final String TYPE_TOP_NEWS = "top_news";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_ARTICLE_FOLDING_SET = "article_folding_set";
    /**
     * This is not a type value but the fixed newsEntryId that createFoldingSet gives to every
     * folding set.
     */
    public static final String TYPE_ARTICLE_FOLDING_SET_ID = "article_folding_set_id";
    public static final String RELATION_FRIEND = "friend";
    public static final String RELATION_FRIEND_OF_FRIEND = "friend of friend";

    /**
     * Holds seconds, because isFresh compares it with the current time divided by 1000.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("news_entry_id")
    private String newsEntryId;

    @SerializedName("news_id")
    private String newsId;

    @SerializedName("original_url")
    private String originalUrl;

    /**
     * Starts as an empty list rather than null, so a reply without this key gives an empty list.
     * An explicit setThumbnails(null) makes getThumbnails return null.
     */
    @SerializedName("thumbnail")
    private List<String> thumbnails = new ArrayList<>();

    @SerializedName("social_info")
    private ShareStats socialInfo;

    @SerializedName("recommend_name")
    private String recommendName;

    @SerializedName("recommend_type")
    private String recommendType;

    @SerializedName("source_name")
    private String sourceName;

    @SerializedName("source")
    private String source;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("infra_feedback")
    private String infraFeedback;

    @SerializedName("logo")
    private String logoUrl;

    @SerializedName("summary")
    private String summary;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("video_info")
    private VideoInfo videoInfo;

    /**
     * Holds nested Article objects, which Gson parses and writes with the same keys recursively.
     * Each nested item adds its full JSON to the parcel string.
     */
    @SerializedName("articles")
    private List<Article> relatedArticles = new ArrayList<>();

    @SerializedName("category")
    private String category;

    @SerializedName("hot_topic_id")
    private String hotTopicId;

    @SerializedName("request_id")
    private String requestId;

    @SerializedName("category_meta")
    private Topic categoryMeta;

    @SerializedName("open_type")
    private String openType;

    @SerializedName("more_id")
    private String moreId;

    @SerializedName("enable_more_button")
    private boolean enableMoreButton;

    /**
     * Starts empty. getImageList hands out this list itself, not the read-only view that the
     * thumbnail and related-article getters return.
     */
    @SerializedName("images")
    private List<MediaInfo> imageList = new ArrayList<>();

    @SerializedName("activity")
    private SocialActivityInfo activityInfo;

    /* Fields serialized under single-letter keys. */

    @SerializedName("I")
    private String contentTag;

    @SerializedName("J")
    private String subtitle;

    @SerializedName("K")
    private String label;

    /**
     * Primitive flags default to false, and ints to 0, when their keys are missing from the JSON.
     */
    @SerializedName("L")
    private boolean pinned;

    @SerializedName("M")
    private boolean hidden;

    @SerializedName("N")
    private boolean liked;

    @SerializedName("O")
    private boolean disliked;

    @SerializedName("P")
    private int position;

    @SerializedName("Q")
    private long sortKey;

    @SerializedName("R")
    private boolean expanded;

    @SerializedName("S")
    private String recommendReason;

    @SerializedName("T")
    private boolean read;

    @SerializedName("U")
    private int viewCount;

    @SerializedName("comment_num")
    private int commentNum;

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument and writes a single string: the JSON of this whole object, made
     * by a fresh Gson with default settings. Every non-transient field is included and the
     * transient exposed flag is left out. Whatever CREATOR reads must consume exactly this one
     * string.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Gson jsonSerializer = new Gson();
        String result = jsonSerializer.toJson(this);
        parcel.writeString(result);
    }

    /**
     * Built from ArticleCreator, this is the Parcelable counterpart of writeToParcel for
     * rebuilding an Article from a parcel.
     */
    public static final Parcelable.Creator<Article> CREATOR = new ArticleCreator();

    /**
     * Carries no SerializedName, unlike the other state fields.
     */
    private transient boolean exposed;

    public String getContentTag() {
        return contentTag;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    public long getSortKey() {
        return sortKey;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    public String getNewsEntryId() {
        return newsEntryId;
    }

    public void setNewsEntryId(String newsEntryId) {
        this.newsEntryId = newsEntryId;
    }

    @Exposed
    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    @Exposed
    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public ShareStats getSocialInfo() {
        return socialInfo;
    }

    public void setSocialInfo(ShareStats stats) {
        this.socialInfo = stats;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Returns a read-only view, not a copy. Later changes to the stored list show through, and add
     * or remove calls on the view throw UnsupportedOperationException. A null field is returned as
     * null.
     */
    public List<String> getThumbnails() {
        return thumbnails == null ? null : Collections.unmodifiableList(thumbnails);
    }

    /**
     * Stores the caller's list itself, so later edits the caller makes to that list change this
     * article.
     */
    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * Age is the current time in seconds minus timestamp, and the item is fresh while that age is
     * below the limit converted to seconds. Example: with the clock at 10,000 s and timestamp
     * 3,000, age is 7,000, so a limit of 2 HOURS (7,200 s) gives true and 1 HOURS gives false.
     * toSeconds truncates, so 1,500 MILLISECONDS becomes 1 s. A timestamp ahead of the clock gives
     * a negative age and counts as fresh.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isFresh(long limit, TimeUnit timeUnit) {
        return System.currentTimeMillis() / 1000 - getTimestamp() < timeUnit.toSeconds(limit);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Behaves the same way as getThumbnails: a read-only view of the stored list, or null when the
     * field is null.
     */
    public List<Article> getRelatedArticles() {
        return relatedArticles == null ? null : Collections.unmodifiableList(relatedArticles);
    }

    public void setRelatedArticles(List<Article> articles) {
        relatedArticles = articles;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHotTopicId() {
        return hotTopicId;
    }

    public void setHotTopicId(String hotTopicId) {
        this.hotTopicId = hotTopicId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Topic getCategoryMeta() {
        return categoryMeta;
    }

    public void setCategoryMeta(Topic categoryMeta) {
        this.categoryMeta = categoryMeta;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getMoreId() {
        return moreId;
    }

    public void setMoreId(String moreId) {
        this.moreId = moreId;
    }

    public void setRecommendReason(String reason) {
        recommendReason = reason;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isDisliked() {
        return disliked;
    }

    public void setDisliked(boolean disliked) {
        this.disliked = disliked;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getInfraFeedback() {
        return infraFeedback;
    }

    public void setInfraFeedback(String infraFeedback) {
        this.infraFeedback = infraFeedback;
    }

    public boolean isEnableMoreButton() {
        return enableMoreButton;
    }

    public void setEnableMoreButton(boolean enableMoreButton) {
        this.enableMoreButton = enableMoreButton;
    }

    @Exposed
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Falls back to defaultUrl when shareUrl is null or empty, since TextUtils.isEmpty treats both
     * alike. A non-empty shareUrl wins even if it holds only whitespace.
     */
    public String getShareUrlOrDefault(String defaultUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            return shareUrl;
        }
        return defaultUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<MediaInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<MediaInfo> imageList) {
        this.imageList = imageList;
    }

    /**
     * Builds a marker item with only type and newsEntryId set. Every folding set shares the same
     * newsEntryId, so getDisplayId cannot tell two of them apart.
     */
    public static Article createFoldingSet() {
        Article article = new Article();
        article.setType(TYPE_ARTICLE_FOLDING_SET);
        article.setNewsEntryId(TYPE_ARTICLE_FOLDING_SET_ID);
        return article;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isExposed() {
        return exposed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    /**
     * Hot topics are identified by hotTopicId and everything else by newsEntryId. Example: type
     * "hot_topic" with hotTopicId "h1" gives "h1", while type "video" gives newsEntryId.
     * TextUtils.equals tolerates a null type, which falls through to newsEntryId.
     */
    public String getDisplayId() {
        return TextUtils.equals(getType(), Article.TYPE_HOT_TOPIC) ? getHotTopicId() :
                getNewsEntryId();
    }

    /**
     * Returns true for the "gif" and "mp4" types only, and the comparison is null-safe.
     */
    public boolean isAnimated() {
        return TextUtils.equals(getType(), Article.TYPE_GIF) || TextUtils.equals(getType(), Article
                .TYPE_MP4);
    }

    /**
     * Returns false for a null or empty type as well as for folding sets, so untyped items are not
     * treated as ordinary ones.
     */
    public boolean isNotFoldingSet() {
        return !TextUtils.isEmpty(getType()) && !TYPE_ARTICLE_FOLDING_SET.equals(getType());
    }

    /**
     * Both conditions are needed: a "video" type without videoInfo returns false.
     */
    public boolean hasVideo() {
        return TYPE_VIDEO.equals(type) && getVideoInfo() != null;
    }

    /**
     * hasVideo runs first and short-circuits, which guarantees getVideoInfo is non-null before
     * isYoutube is called on it.
     */
    public boolean isVideoPlayable() {
        return hasVideo() && getVideoInfo().isYoutube();
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public SocialActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(SocialActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    /**
     * A single shared instance with every field at its default. Because Article has setters, a
     * change made through this reference is seen by every other holder of it.
     */
    public static final Article EMPTY_ARTICLE = new Article();

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    // Local state kept in the articles table (ArticleCursorMapper reads it back).
    @SerializedName("W")
    private boolean clicked;

    @SerializedName("X")
    private int loadedState;

    @SerializedName("Y")
    private boolean stayReported;

    @SerializedName("Z")
    private boolean favoriteReported;

    /**
     * This flag is read back through isViewed; there is no getInternalViewed method.
     */
    @SerializedName("a")
    private boolean internalViewed;

    @SerializedName("b")
    private String shareState;

    @SerializedName("c")
    private int videoReportMeta;

    /** The feed the article was loaded for (internal_category): its subtitle. */
    public String getInternalCategory() {
        // Shares the subtitle field with getSubtitle, so the value is serialized under the
        // subtitle key, and a later setSubtitle replaces it.
        return subtitle;
    }

    /**
     * Overwrites subtitle. Whichever of this and setSubtitle runs last decides the result of both
     * getters.
     */
    public void setInternalCategory(String internalCategory) {
        this.subtitle = internalCategory;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public int getLoadedState() {
        return loadedState;
    }

    public void setLoadedState(int loadedState) {
        this.loadedState = loadedState;
    }

    public void setStayReported(boolean stayReported) {
        this.stayReported = stayReported;
    }

    public void setFavoriteReported(boolean favoriteReported) {
        this.favoriteReported = favoriteReported;
    }

    public boolean isViewed() {
        return internalViewed;
    }

    public void setInternalViewed(boolean internalViewed) {
        this.internalViewed = internalViewed;
    }

    public void setShareState(String shareState) {
        this.shareState = shareState;
    }

    public int getVideoReportMeta() {
        return videoReportMeta;
    }

    public void setVideoReportMeta(int videoReportMeta) {
        this.videoReportMeta = videoReportMeta;
    }

    // Optional server fields that ArticleInfo carries into the article page URI.
    @SerializedName("related")
    private String related;

    @SerializedName("real_category")
    private String realCategory;

    /**
     * The class has no setters for related or realCategory, so their values come in through Gson's
     * field access when JSON is parsed.
     */
    public String getRelated() {
        return related;
    }

    public String getRealCategory() {
        return realCategory;
    }
}
