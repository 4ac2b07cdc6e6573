package com.opera.android.dashboard.newsfeed.article;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

import unnamed.ArticleInfoCreator;
import unnamed.ArticleSourceIds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.TabOpenSource;
import unnamed.UriAdapter;

public class ArticleInfo implements Parcelable {
	/**
	 * Each field is null when its query parameter is absent from the URI.
	 */
	public final String newsId;
	public final String newsEntryId;
	public final String url;
	public final String requestId;
	public final String category;
	public final String type;
	public final String openType;
	public final String recommendType;
	public final String hotTopicId;
	public final String title;
	public final String origin;
	public final String related;
	public final String parentId;
	public final String infraFeedback;
	public final String shareUrl;
	public final String realCategory;
	public final Uri uri;
	/**
	 * writeToParcel writes a single JSON string, so this creator must read the same form back.
	 */
	public static final Parcelable.Creator<ArticleInfo> CREATOR = new ArticleInfoCreator();

	/**
	 * A new Gson is built on each call, with UriAdapter registered for the uri field.
	 */
	private static Gson buildGson() {
		return new GsonBuilder().registerTypeAdapter(Uri.class, new UriAdapter()).create();
	}

	public static Gson getGson() {
		return buildGson();
	}

	/**
	 * The URI must not be null; every field is read from it, so an ArticleInfo always matches its
	 * URI.
	 */
	public ArticleInfo(Uri uri) {
		this.uri = uri;
		this.newsId = uri.getQueryParameter("news_id");
		this.newsEntryId = uri.getQueryParameter("news_entry_id");
		this.url = uri.getQueryParameter("url");
		this.requestId = uri.getQueryParameter("request_id");
		this.category = uri.getQueryParameter("category");
		this.type = uri.getQueryParameter("type");
		this.openType = uri.getQueryParameter("open_type");
		this.recommendType = uri.getQueryParameter("recommend_type");
		this.hotTopicId = uri.getQueryParameter("hot_topic_id");
		this.title = uri.getQueryParameter("title");
		this.origin = uri.getQueryParameter("origin");
		this.related = uri.getQueryParameter("related");
		this.parentId = uri.getQueryParameter("parent_id");
		this.infraFeedback = uri.getQueryParameter("infra_feedback");
		this.shareUrl = uri.getQueryParameter("share_url");
		this.realCategory = uri.getQueryParameter("real_category");
	}

	public static ArticleInfo createFromArticle(Article parent,
			Article article, TabOpenSource loadType, int type) {
		// The load type and numeric type are first reduced to an origin string, which is then
		// stored in the URI.
		String sourceName = getSourceName(loadType, type);
		return buildArticleInfo(parent, article, sourceName);
	}

	public final String getTitle() {
		// A missing title becomes an empty string, never null.
		return this.title != null ? this.title : "";
	}

	public final String getShareOrUrl() {
		// The share URL wins unless it is null or empty, e.g. a shareUrl of "" falls back to url.
		return !TextUtils.isEmpty(this.shareUrl) ? this.shareUrl : this.url;
	}

	public static ArticleInfo buildArticleInfo(Article parent,
			Article article, String source) {
		// parent may be null, giving an empty parent id. article must not be null, since it is
		// dereferenced for every field.
		String itemId = parent != null ? parent.getNewsEntryId() : "";
		Uri.Builder builder = new Uri.Builder();
		// These parameters are appended on every call; the four below are added only when
		// non-empty, so absent ones parse back as null.
		builder.scheme("operaui")
				.authority("article")
				.appendQueryParameter("news_id", article.getNewsId())
				.appendQueryParameter("news_entry_id", article.getNewsEntryId())
				.appendQueryParameter("url", article.getOriginalUrl())
				.appendQueryParameter("request_id", article.getRequestId())
				.appendQueryParameter("category", article.getCategory())
				.appendQueryParameter("type", article.getType())
				.appendQueryParameter("open_type", article.getOpenType())
				.appendQueryParameter("recommend_type", article.getRecommendType())
				.appendQueryParameter("hot_topic_id", article.getHotTopicId())
				.appendQueryParameter("title", article.getTitle())
				.appendQueryParameter("origin", source)
				.appendQueryParameter("parent_id", itemId);
		if (!TextUtils.isEmpty(article.getRelated())) {
			builder.appendQueryParameter("related", article.getRelated());
		}
		if (!TextUtils.isEmpty(article.getInfraFeedback())) {
			builder.appendQueryParameter("infra_feedback", article.getInfraFeedback());
		}
		if (!TextUtils.isEmpty(article.getShareUrl())) {
			builder.appendQueryParameter("share_url", article.getShareUrl());
		}
		if (!TextUtils.isEmpty(article.getRealCategory())) {
			builder.appendQueryParameter("real_category", article.getRealCategory());
		}
		// The built URI is parsed back through the constructor, so the fields are exactly what the
		// URI holds.
		return new ArticleInfo(builder.build());
	}

	public static String getSourceName(TabOpenSource loadType, int type) {
		String source;
		// Each listed load type has a fixed name; any other value, including a null-free unlisted
		// one, falls to "home_feed".
		switch (loadType) {
			case HotTopicArticle:
				source = "hot_topic";
				break;
			case RelatedArticle:
				source = "related";
				break;
			case ChannelFeed:
				source = "channel_feed";
				break;
			case TrendingArticle:
				source = "trending";
				break;
			case HeadlineArticle:
				source = "headline";
				break;
			case CategoryArticles:
				source = "category_articles";
				break;
			case External:
				// External splits on the numeric type: PUSHED_SOURCE gives "pushed", any other
				// value gives "news_bar".
				source = type == ArticleSourceIds.PUSHED_SOURCE ? "pushed" : "news_bar";
				break;
			default:
				source = "home_feed";
		}
		return source;
	}

	public final boolean isFromPushOrNewsBar() {
		// True only for the two origins that External loads produce.
		return "pushed".equals(this.origin) || "news_bar".equals(this.origin);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Serializes every field, including uri through the registered adapter.
		parcel.writeString(buildGson().toJson(this));
	}
}
