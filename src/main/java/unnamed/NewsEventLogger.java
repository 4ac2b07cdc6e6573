/*
 * Singleton that turns interactions with feed cards into "card" analytics events and sends them
 * through AppServices analytics. Most log methods go through buildEvent, which reads the tracker's
 * section key and sends nothing when that key is null. Article cards get the news entry id and a
 * type taken from the article, while other cards get a type from getEventType, chosen by the
 * tracker's kind. The subscribable flag, which only other code sets, switches the reported screen
 * between "home" and "home_subscribable_page".
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewsEventLogger {
    /**
     * Keys copied from an article's infra feedback JSON into the event when their values are
     * plain.
     */
    private static final Set<String> extraKeys = new HashSet<>();
    private static final NewsEventLogger instance = new NewsEventLogger();
    public boolean subscribable;

    static {
        extraKeys.add("crawler_source");
        extraKeys.add("refreshed_count");
        extraKeys.add("recommend_source");
    }

    private NewsEventLogger() {
    }

    public static NewsEventLogger getInstance() {
        return instance;
    }

    public final void logClick(ImpressionTracker impressionTracker, int position) {
        logEvent(impressionTracker, position, "clicked");
    }

    public final void logMoreClick(ImpressionTracker impressionTracker, int position) {
        logEvent(impressionTracker, position, "more");
    }

    /**
     * Unlike logArticleEvent, the type here comes from getEventType by tracker kind, and no infra
     * feedback keys are added.
     */
    public final void logArticleClick(ImpressionTracker impressionTracker, Article article, int position) {
        AnalyticsEvent event = buildEvent(impressionTracker, position, "clicked", -1L);
        if (event != null) {
            event.put("news_entry_id", article.getNewsEntryId()).put("type", getEventType(impressionTracker));
            AppServices.getAnalytics().onCustomEvent(event.build());
        }
    }

    public final void logEvent(ImpressionTracker impressionTracker, int position, String eventName) {
        // A duration of -1 means no duration field is added.
        logEventWithDuration(impressionTracker, position, eventName, -1L);
    }

    public final void logEventWithDuration(ImpressionTracker impressionTracker, int position, String eventName, long duration) {
        FeedItemBase base = impressionTracker.source;
        // Article wrappers go to logArticleEvent. Other sources are sent only when getEventType
        // returns a non-empty type, so kinds without a mapping produce no event.
        if (base instanceof ArticleWrapper) {
            logArticleEvent(((ArticleWrapper) base).article, impressionTracker, position, eventName, duration);
            return;
        }
        AnalyticsEvent event = buildEvent(impressionTracker, position, eventName, duration);
        if (event != null) {
            String eventType = getEventType(impressionTracker);
            if (!TextUtils.isEmpty(eventType)) {
                event.put("type", eventType);
                AppServices.getAnalytics().onCustomEvent(event.build());
            }
        }
    }

    public static void logSeen(Article article) {
        String newsEntryId = article.getNewsEntryId();
        // Built directly rather than through buildEvent, so it carries no section, position,
        // screen or session fields.
        AnalyticsEvent event = AnalyticsEvent.create("card").put("event", "seen_infra").put("news_entry_id", newsEntryId);
        AppServices.getAnalytics().onCustomEvent(event.build());
    }

    public final void logArticleEvent(Article article, ImpressionTracker impressionTracker, int position, String eventName, long duration) {
        AnalyticsEvent event = buildEvent(impressionTracker, position, eventName, duration);
        if (event != null) {
            String recommendName = article.getRecommendName();
            // The type is the recommend name when it is non-empty and the article category
            // otherwise.
            event.put("news_entry_id", article.getNewsEntryId()).put("type", TextUtils.isEmpty(recommendName) ? article.getCategory() : recommendName);
            String infraFeedback = article.getInfraFeedback();
            if (infraFeedback != null) {
                try {
                    // When the feedback is not valid JSON, the exception is swallowed and the
                    // event is still sent, without extra keys.
                    JSONObject json = new JSONObject(infraFeedback);
                    for (String key : extraKeys) {
                        Object value = json.opt(key);
                        // Only plain values: integers or strings without commas
                        if (value instanceof String ? ((String) value).indexOf(44) == -1 : value instanceof Integer) {
                            event.put(key, value);
                        }
                    }
                } catch (JSONException e) {
                }
            }
            AppServices.getAnalytics().onCustomEvent(event.build());
        }
    }

    /**
     * Returns null when the section has no feed key, and the callers then send nothing. TRENDING
     * and TOPIC both map to "topic", and unlisted section types give an empty category_type.
     */
    private AnalyticsEvent buildEvent(ImpressionTracker impressionTracker, int position, String eventName, long duration) {
        FeedKey feedKey = impressionTracker.source.getSection().getSection();
        if (feedKey == null) {
            return null;
        }
        String cardType;
        switch (feedKey.type) {
            case TOP_NEWS:
                cardType = "top_news";
                break;
            case BUZZWORD:
                cardType = "buzzword";
                break;
            case TRENDING:
            case TOPIC:
                cardType = "topic";
                break;
            case MAIN_FEED:
                cardType = "main_feed";
                break;
            case CIRCLE:
                cardType = "circle";
                break;
            case RECOMMEND:
                cardType = "recommend";
                break;
            case FRIENDS_OF_FRIENDS:
                cardType = "friends_of_friends";
                break;
            case SOCIAL_TOP:
                cardType = "social_top";
                break;
            case SOCIAL_LATEST:
                cardType = "social_latest";
                break;
            case VIDEO:
                cardType = "video";
                break;
            default:
                cardType = "";
                break;
        }
        AnalyticsEvent event = AnalyticsEvent.create("card").put("event", eventName).put("category_type", cardType).put("category_code", feedKey.key).put("screen", this.subscribable ? "home_subscribable_page" : "home");
        // Negative positions, such as the -1 that callers use for none, leave out the position
        // field.
        if (position >= 0) {
            event.put("position", Integer.valueOf(position));
        }
        if (duration > 0) {
            // The duration is in milliseconds and is reported in seconds; for example, 2500
            // becomes 2.5. Values of 0 or below add no field.
            event.put("duration", Double.valueOf(duration / 1000.0d));
        }
        String sessionTag = SessionId.getSessionTag();
        if (!TextUtils.isEmpty(sessionTag)) {
            event.put("exp", sessionTag);
        }
        FeedItemBase feedItemBase = impressionTracker.source;
        // card_type is added only for article wrappers whose type is non-empty.
        String type = feedItemBase instanceof ArticleWrapper ? ((ArticleWrapper) feedItemBase).article.getType() : null;
        if (!TextUtils.isEmpty(type)) {
            event.put("card_type", type);
        }
        return event;
    }

    public static void logHintClick(int position) {
        logHintEvent(position, "clicked");
    }

    public static void logHintEvent(int position, String eventName) {
        // A "news_hint" event with the event name and position, sent without section or screen
        // fields.
        AnalyticsEvent event = AnalyticsEvent.create("news_hint").put("event", eventName).put("position", Integer.valueOf(position));
        if (-1L > 0L) {
            event.put("duration", Long.valueOf(-1L));
        }
        AppServices.getAnalytics().onCustomEvent(event.build());
    }

    /**
     * Maps the tracker's kind to the reported type and returns null for kinds it does not list.
     */
    private static String getEventType(ImpressionTracker impressionTracker) {
        switch (impressionTracker.kind) {
            case 2: {
                FeedItemBase feedItemBase = impressionTracker.source;
                if (feedItemBase instanceof HotTopicArticleItem) {
                    String hotTopicId = ((HotTopicArticleItem) feedItemBase).article.getHotTopicId();
                    // Commas in the id become dashes, so "a,b" gives "hot_topic_a-b"; a null id
                    // gives "hot_topic_null".
                    return "hot_topic_" + (hotTopicId != null ? hotTopicId.replace(',', '-') : null);
                }
                return null;
            }
            case 3:
                return "download";
            case 4:
                return "social";
            case 10: {
                // The cast throws ClassCastException if a kind-10 tracker holds any other source.
                // With tabOpenSource fixed, the result depends on hasSourceName first and then on
                // index compared with the push and guide source ids.
                RelatedArticleSection relatedArticleSection = (RelatedArticleSection) impressionTracker.source;
                TabOpenSource tabOpenSource = TabOpenSource.RelatedArticle;
                int index = relatedArticleSection.index;
                return tabOpenSource == TabOpenSource.TrendingArticle ? "related_trending"
                        : relatedArticleSection.hasSourceName ? "related_category"
                        : index == ArticleSourceIds.PUSHED_SOURCE ? "related_push"
                        : index == ArticleSourceIds.GUIDE_SOURCE ? "related_news_bar" : "related";
            }
            case 11:
                return "reading_list";
            case 12:
                return "trending_article_list";
            case 13:
                return "headline";
            case 14:
                return "rate_us";
            case 15: {
                FeedItemBase feedItemBase = impressionTracker.source;
                if (feedItemBase instanceof CategoryArticleItem) {
                    return ((CategoryArticleItem) feedItemBase).feedKey.key;
                }
                return null;
            }
            // Kinds 25 and 26 report the same type.
            case 25:
                return "main_feeds_big_ad";
            case 26:
                return "main_feeds_big_ad";
            case 27:
                return "category_ad";
            case 34:
                return "suggested";
            case 35:
                return "circle_follow";
            case 36:
                return "suggest_recommend";
            case 37:
                return "social_related";
            case 39:
                return "favorite";
            default:
                return null;
        }
    }
}
