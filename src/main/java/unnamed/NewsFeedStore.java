/*
 * Static front end over the single FeedPrefsHolder.feedPrefs instance, offering get and set pairs
 * keyed by preference names. Defaults are applied at read time, so nothing is stored until a
 * setter runs. Lists, sets and objects are stored as JSON through Gson. Feedback events use the
 * event Gson from createEventGson, and notifications use the Intent adapter. Category subscription
 * state is spread over four code sets, which the subscribe methods update together. The ordered
 * category and stream configuration setters update the caches in FeedPreferences under their
 * locks. Two string maps and an initialized flag live only in memory.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class NewsFeedStore {
   /**
    * Kept in memory only and never written to preferences. Nothing in this class removes entries.
    */
   private static final Map<String, String> stringValues = new HashMap<>();
   private static final Map<String, String> secondaryValues = new HashMap<>();
   /**
    * Set to true by markInitialized, and nothing in this class resets it.
    */
   private static boolean initialized;

   public static String getValue(String key) {
      return stringValues.get(key);
   }

   public static void putValue(String key, String value) {
      stringValues.put(key, value);
   }

   public static String getSecondaryValue(String key) {
      return secondaryValues.get(key);
   }

   public static void putSecondaryValue(String key, String value) {
      secondaryValues.put(key, value);
   }

   public static boolean isInitialized() {
      return initialized;
   }

   public static void markInitialized() {
      initialized = true;
   }

   public static Set<NewsEntryKey> getShownArticles() {
      return FeedPrefsHolder.feedPrefs.getShownArticles();
   }

   /**
    * Written with prefs.gson, the same instance getShownArticles reads with.
    */
   public static void setShownArticles(Set<NewsEntryKey> articles) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      prefs.putString("shown_articles_v1", prefs.gson.toJson(articles));
   }

   public static Set<ArticleKey> getShownArticleGroups() {
      return FeedPrefsHolder.feedPrefs.getShownArticleGroups();
   }

   public static void setShownArticleGroups(Set<ArticleKey> groups) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      prefs.putString("shown_article_groups_v1", prefs.gson.toJson(groups));
   }

   public static List<Event> getFeedbackEvents() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Reads with the event Gson, so each runtimeType tag restores the concrete Event subclass.
      // The "[]" default gives an empty list.
      return (List)FeedPreferences.createEventGson().fromJson(prefs.getString("feedback_events", "[]"), new EventListSource(prefs).getType());
   }

   public static void setFeedbackEvents(List<Event> events) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // The explicit list-of-Event type makes Gson treat each element as an Event, so the
      // runtime-type factory applies and writes runtimeType. Without that type, elements would be
      // written by their own class with no tag, and reading them back as Events would fail.
      prefs.putString("feedback_events", FeedPreferences.createEventGson().toJson(events, new EventQueueSource(prefs).getType()));
   }

   public static Set<NewsEntryKey> getShownVideos() {
      return FeedPrefsHolder.feedPrefs.getShownVideos();
   }

   public static void setShownVideos(Set<NewsEntryKey> videos) {
      // Written with a fresh Gson, matching the fresh Gson that getShownVideos reads with, not
      // prefs.gson.
      FeedPrefsHolder.feedPrefs.putString("shown_videos_v1", (new Gson()).toJson(videos));
   }

   public static Set<ArticleKey> getShownVideoGroups() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Video groups have their own key, separate from the video entries, and are read with a new
      // Gson.
      return (Set)(new Gson()).fromJson(prefs.getString("shown_videos_groups_v1", "[]"), new ShownVideoGroupsType(prefs).getType());
   }

   public static void setShownVideoGroups(Set<ArticleKey> groups) {
      FeedPrefsHolder.feedPrefs.putString("shown_videos_groups_v1", (new Gson()).toJson(groups));
   }

   public static List<Event> getFeedbackVideoEvents() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Reads with the same event Gson as getFeedbackEvents but from a separate key, typed as
      // ArrayList<Event>.
      return (List)FeedPreferences.createEventGson().fromJson(prefs.getString("feedback_video_events", "[]"), new FeedbackEventsType(prefs).getType());
   }

   public static void setFeedbackVideoEvents(List<Event> events) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      prefs.putString("feedback_video_events", FeedPreferences.createEventGson().toJson(events, new FeedbackVideoEventsType(prefs).getType()));
   }

   public static void markNewsFeedLeaveTipShown() {
      FeedPrefsHolder.feedPrefs.putBoolean("news_feed_leave_tip_shown", true);
   }

   public static boolean isSocialSupported() {
      return FeedPrefsHolder.feedPrefs.isSocialSupported();
   }

   public static void setSocialSupported(boolean supported) {
      FeedPrefsHolder.feedPrefs.putBoolean("supports_social", supported);
   }

   public static String getNfaId() {
      // Returns null when no id has been stored.
      return FeedPrefsHolder.feedPrefs.getString("nfa_id", null);
   }

   public static void setNfaId(String id) {
      FeedPrefsHolder.feedPrefs.putString("nfa_id", id);
   }

   public static String getLatestArticleId(String feedId) {
      // The key is suffixed with feedId, so each feed has its own entry: feedId "main" uses
      // "latest_article_id_main".
      return FeedPrefsHolder.feedPrefs.getString("latest_article_id_" + feedId, null);
   }

   public static void setLatestArticleId(String feedId, String id) {
      FeedPrefsHolder.feedPrefs.putString("latest_article_id_" + feedId, id);
   }

   public static String getPreviousLatestArticleId(String feedId) {
      // setLatestArticleId does not copy the old value here; this key changes only through
      // setPreviousLatestArticleId.
      return FeedPrefsHolder.feedPrefs.getString("previous_latest_article_id_" + feedId, null);
   }

   public static void setPreviousLatestArticleId(String feedId, String id) {
      FeedPrefsHolder.feedPrefs.putString("previous_latest_article_id_" + feedId, id);
   }

   public static String getNfaHash() {
      return FeedPrefsHolder.feedPrefs.getString("nfa_hash", null);
   }

   public static void setNfaHash(String hash) {
      FeedPrefsHolder.feedPrefs.putString("nfa_hash", hash);
   }

   public static boolean isNewsFeedLeaveTipShown() {
      return FeedPrefsHolder.feedPrefs.getBoolean("news_feed_leave_tip_shown");
   }

   public static Map<String, String> getExperiments() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Read with prefs.gson as a Map<String, String>.
      return (Map)prefs.gson.fromJson(prefs.getString("experiments", "[]"), new ExperimentsType(prefs).getType());
   }

   public static void setExperiments(Map<String, String> experiments) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      prefs.putString("experiments", prefs.gson.toJson(experiments));
   }

   public static void setFbEventsLastTime(long time) {
      FeedPrefsHolder.feedPrefs.putLong("fb_events_last_time", time);
   }

   public static long getFbEventsLastTime() {
      // An unset value reads as the current time, so the elapsed time since the last run starts
      // near zero.
      return FeedPrefsHolder.feedPrefs.getLong("fb_events_last_time", System.currentTimeMillis());
   }

   public static void setFbInfoLastTime(long time) {
      FeedPrefsHolder.feedPrefs.putLong("fb_info_last_time", time);
   }

   public static long getFbInfoLastTime() {
      // Same rule as the events time: an unset value reads as now.
      return FeedPrefsHolder.feedPrefs.getLong("fb_info_last_time", System.currentTimeMillis());
   }

   public static void incrementArticleConsumedCount() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // With the default of 0, the first call stores 1.
      prefs.putInt("article_consumed_count", prefs.getInt("article_consumed_count", 0) + 1);
   }

   public static int getArticleConsumedCount() {
      return FeedPrefsHolder.feedPrefs.getInt("article_consumed_count", 0);
   }

   public static void incrementArticleClickedCount() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Builds on getArticleClickedCount, so the first increment continues from the consumed
      // count: if consumed is 7 and nothing was clicked yet, this stores 8.
      prefs.putInt("article_clicked_count", prefs.getArticleClickedCount() + 1);
   }

   public static int getArticleClickedCount() {
      return FeedPrefsHolder.feedPrefs.getArticleClickedCount();
   }

   public static void markReadingListUpdated() {
      FeedPrefsHolder.feedPrefs.putLong("reading_list_last_update_time", System.currentTimeMillis());
   }

   public static void clearReadingListUpdateTime() {
      // Stores 0 rather than removing the key; this reads the same as the unset default.
      FeedPrefsHolder.feedPrefs.putLong("reading_list_last_update_time", 0L);
   }

   public static long getReadingListLastUpdateTime() {
      return FeedPrefsHolder.feedPrefs.getLong("reading_list_last_update_time", 0L);
   }

   public static List<Intent> getAppboyNotifications() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // A Gson with the Intent adapter is built on each call, so every list element is parsed from
      // its URI string. A stored null element reads as null.
      return (List)(new GsonBuilder()).registerTypeAdapter(Intent.class, FeedPreferences.intentSerializer).create().fromJson(prefs.getString("appboy_notifications", "[]"), new AppboyIntentsType(prefs).getType());
   }

   /**
    * Writing each Intent through the adapter adds an "appboy_bundle_extra" extra to the caller's
    * intents as a side effect.
    */
   public static void setAppboyNotifications(List<Intent> notifications) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Written as the list type it is read back as, whatever list class the caller hands in.
      prefs.putString("appboy_notifications", (new GsonBuilder()).registerTypeAdapter(Intent.class, FeedPreferences.intentSerializer).create().toJson(notifications, new AppboyIntentsType(prefs).getType()));
   }

   public static void setMainLoginDefaultPosition(int position) {
      FeedPrefsHolder.feedPrefs.putInt("main_login_default_position", position);
   }

   public static void setMainLoginRelativePosition(int position) {
      FeedPrefsHolder.feedPrefs.putInt("main_login_relative_position", position);
   }

   public static void setMainLoginArticleConsumed(String value) {
      FeedPrefsHolder.feedPrefs.putString("main_login_article_consumed", value);
   }

   public static int getRateUsDurationDays() {
      // The rate-us getters apply their defaults (4, 3, 1 and 1) only at read time.
      return FeedPrefsHolder.feedPrefs.getInt("rate_us_duration_days", 4);
   }

   public static void setRateUsDurationDays(int days) {
      FeedPrefsHolder.feedPrefs.putInt("rate_us_duration_days", days);
   }

   public static int getRateUsArticleConsumed() {
      return FeedPrefsHolder.feedPrefs.getInt("rate_us_article_consumed", 3);
   }

   public static void setRateUsArticleConsumed(int count) {
      FeedPrefsHolder.feedPrefs.putInt("rate_us_article_consumed", count);
   }

   public static int getRateUsCheckAfterConnectSocial() {
      return FeedPrefsHolder.feedPrefs.getInt("rate_us_check_after_connect_social", 1);
   }

   public static void setRateUsCheckAfterConnectSocial(int value) {
      FeedPrefsHolder.feedPrefs.putInt("rate_us_check_after_connect_social", value);
   }

   public static int getRateUsSearchTime() {
      return FeedPrefsHolder.feedPrefs.getInt("rate_us_search_time", 1);
   }

   public static void setRateUsSearchTime(int value) {
      FeedPrefsHolder.feedPrefs.putInt("rate_us_search_time", value);
   }

   public static int getRelatedArticlesDuration() {
      return FeedPrefsHolder.feedPrefs.getInt("related_articles_duration", 5000);
   }

   public static void setRelatedArticlesDuration(int duration) {
      FeedPrefsHolder.feedPrefs.putInt("related_articles_duration", duration);
   }

   public static float getRelatedArticlesPercent() {
      // Float values go straight to SharedPreferences because FeedPreferences has no float
      // helpers. An unset value reads as 0.3.
      return FeedPrefsHolder.feedPrefs.getSharedPrefs().getFloat("related_articles_percent", 0.3F);
   }

   public static void setRelatedArticlesPercent(float percent) {
      FeedPrefsHolder.feedPrefs.getSharedPrefs().edit().putFloat("related_articles_percent", percent).apply();
   }

   public static int getRecommendArticlesScrollThreshold() {
      return FeedPrefsHolder.feedPrefs.getInt("recommend_articles_scroll_threshold", 20);
   }

   public static void setRecommendArticlesScrollThreshold(int threshold) {
      FeedPrefsHolder.feedPrefs.putInt("recommend_articles_scroll_threshold", threshold);
   }

   public static long getRateUsLastCheckTime() {
      return FeedPrefsHolder.feedPrefs.getLong("rate_us_last_check_time", 0L);
   }

   public static void markRateUsChecked() {
      FeedPrefsHolder.feedPrefs.putLong("rate_us_last_check_time", System.currentTimeMillis());
   }

   public static int getHostConfig() {
      // Unset reads as -1, whereas resetHostConfig stores 2, so a reset value differs from the
      // unset one.
      return FeedPrefsHolder.feedPrefs.getInt("host_config", -1);
   }

   public static void resetHostConfig() {
      FeedPrefsHolder.feedPrefs.putInt("host_config", 2);
   }

   public static int getHostConfigRetry() {
      return FeedPrefsHolder.feedPrefs.getInt("host_config_retry", 0);
   }

   public static void setHostConfigRetry(int retry) {
      FeedPrefsHolder.feedPrefs.putInt("host_config_retry", retry);
   }

   public static String getNewsFeedHost() {
      return FeedPrefsHolder.feedPrefs.getNewsFeedHost();
   }

   public static void setNewsFeedHost(String host) {
      FeedPrefsHolder.feedPrefs.putString("news_feed_host", host);
   }

   public static void setArticleDetailHost(String host) {
      FeedPrefsHolder.feedPrefs.putString("article_detail_host", host);
   }

   public static ServerConfig getHostConfigForSwitch() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // The null default makes Gson return null, so an unset key gives a null ServerConfig.
      return (ServerConfig)(new Gson()).fromJson(prefs.getString("host_config_for_switch", null), new ServerConfigSource(prefs).getType());
   }

   public static void setHostConfigForSwitch(ServerConfig config) {
      // Gson writes a null config as the string "null", which reads back as null.
      FeedPrefsHolder.feedPrefs.putString("host_config_for_switch", (new Gson()).toJson(config));
   }

   public static long getLoginLastRefreshingCheckTime() {
      return FeedPrefsHolder.feedPrefs.getLong("login_last_refreshing_check_time", 0L);
   }

   public static void markLoginRefreshingChecked() {
      FeedPrefsHolder.feedPrefs.putLong("login_last_refreshing_check_time", System.currentTimeMillis());
   }

   public static List<Long> getDownloadFeedsList() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // The "[]" default gives an empty list when nothing is stored.
      return (List)prefs.gson.fromJson(prefs.getString("download_feeds_list", "[]"), new LongListSource(prefs).getType());
   }

   public static void setDownloadFeedsList(List<Long> feeds) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      prefs.putString("download_feeds_list", prefs.gson.toJson(feeds));
   }

   public static boolean isNewsBarSupported() {
      return FeedPrefsHolder.feedPrefs.getBoolean("news_bar_supported");
   }

   public static void setNewsBarSupported(boolean supported) {
      FeedPrefsHolder.feedPrefs.putBoolean("news_bar_supported", supported);
   }

   public static List<NewsCategory> getOrderedCategories() {
      return FeedPrefsHolder.feedPrefs.getOrderedCategories();
   }

   public static Set<String> getUserReorderedCategoryCodes() {
      // Each call returns a fresh copy, so editing it does not change what is stored.
      return FeedPrefsHolder.feedPrefs.getCategoryCodes("user_reordered_category_codes");
   }

   public static void addUserReorderedCategoryCode(String code) {
      FeedPrefsHolder.feedPrefs.addCategoryCode("user_reordered_category_codes", code);
   }

   public static Set<String> getUserSubscribedCategoryCodes() {
      return FeedPrefsHolder.feedPrefs.getCategoryCodes("user_subscribed_category_codes");
   }

   public static void subscribeCategoryCode(String code) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Three separate writes move a code out of the unsubscribed set and into the subscribed and
      // reordered sets. Each step is skipped when it would change nothing.
      prefs.removeCategoryCode("user_unsubscribed_category_codes", code);
      prefs.addCategoryCode("user_subscribed_category_codes", code);
      prefs.addCategoryCode("user_reordered_category_codes", code);
   }

   public static Set<String> getUserSubscribedUnlistedCategoryCodes() {
      return FeedPrefsHolder.feedPrefs.getCategoryCodes("user_subscribed_unlisted_category_codes");
   }

   public static void addUnlistedSubscribedCategoryCode(String code) {
      // Clears the code from both the unsubscribed and the listed subscribed sets, so it is kept
      // only as an unlisted subscription and is also marked as reordered.
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      prefs.removeCategoryCode("user_unsubscribed_category_codes", code);
      prefs.removeCategoryCode("user_subscribed_category_codes", code);
      prefs.addCategoryCode("user_subscribed_unlisted_category_codes", code);
      prefs.addCategoryCode("user_reordered_category_codes", code);
   }

   public static Set<String> getUserUnsubscribedCategoryCodes() {
      return FeedPrefsHolder.feedPrefs.getCategoryCodes("user_unsubscribed_category_codes");
   }

   public static void unsubscribeCategoryCode(String code) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Touches only the reordered, subscribed and unsubscribed sets; the unlisted set is left as
      // it is.
      prefs.removeCategoryCode("user_reordered_category_codes", code);
      prefs.removeCategoryCode("user_subscribed_category_codes", code);
      prefs.addCategoryCode("user_unsubscribed_category_codes", code);
   }

   public static String getCategoryManifestVersion() {
      // An unset key reads as an empty string, not null.
      return FeedPrefsHolder.feedPrefs.getString("category_manifest_version", "");
   }

   public static void setCategoryManifestVersion(String version) {
      FeedPrefsHolder.feedPrefs.putString("category_manifest_version", version);
   }

   public static int getMainFeedCardStyle() {
      // An unset key reads as -1.
      return FeedPrefsHolder.feedPrefs.getInt("main_feed_card_style", -1);
   }

   public static void setMainFeedCardStyle(int style) {
      FeedPrefsHolder.feedPrefs.putInt("main_feed_card_style", style);
   }

   public static int getLoadMoreFreshness() {
      return FeedPrefsHolder.feedPrefs.getInt("load_more_freshness", 24);
   }

   public static void setLoadMoreFreshness(int freshness) {
      FeedPrefsHolder.feedPrefs.putInt("load_more_freshness", freshness);
   }

   public static void setLoadMoreCount(int count) {
      FeedPrefsHolder.feedPrefs.putInt("load_more_count", count);
   }

   public static int getLoadMoreCount() {
      return FeedPrefsHolder.feedPrefs.getInt("load_more_count", 10);
   }

   public static int getLoadMoreHistoryCount() {
      return FeedPrefsHolder.feedPrefs.getInt("load_more_history_count", 2);
   }

   public static void setLoadMoreHistoryCount(int count) {
      FeedPrefsHolder.feedPrefs.putInt("load_more_history_count", count);
   }

   public static List<FreshnessRule> getLoadMoreConfigs() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // The default holds five rules with hours 0, 1, 2, 6 and 24 and counts 0 through 4. They are
      // already in ascending hour order, the same order setLoadMoreConfigs stores.
      return (List)(new Gson()).fromJson(prefs.getString("load_more_configs", "[{\"hour\":0, \"count\":0}, {\"hour\":1, \"count\":1}, {\"hour\":2, \"count\":2},{\"hour\":6, \"count\":3}, {\"hour\":24, \"count\":4}]"), new FreshnessRuleListSource(prefs).getType());
   }

   public static void setLoadMoreConfigs(List<FreshnessRule> configs) {
      // Sorts the caller's list in place before storing, so the caller sees it reordered: hours
      // [24, 2, 6] become [2, 6, 24].
      Collections.sort(configs, new ConfigHourComparator());
      FeedPrefsHolder.feedPrefs.putString("load_more_configs", (new Gson()).toJson(configs));
   }

   // Time between the two most recent refreshes of the given stream, or 0 when there was no earlier one.
   public static long getNewsRefreshInterval(String stream) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      long previous = prefs.getRefreshTime("prev_news_refresh_time", stream);
      // Example: refreshes recorded at 1000 and then 4000 leave previous at 1000 and recent at
      // 4000, giving 3000. After a single record, previous holds 0 and the result is 0.
      return previous != 0L ? prefs.getRefreshTime("recent_news_refresh_time", stream) - previous : 0L;
   }

   public static void recordNewsRefreshTime(String stream, long time) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // The current recent time is shifted into previous before the new time is written. Doing it
      // in the other order would copy the new time into both maps.
      long recent = prefs.getRefreshTime("recent_news_refresh_time", stream);
      prefs.putRefreshTime("prev_news_refresh_time", stream, recent);
      prefs.putRefreshTime("recent_news_refresh_time", stream, time);
   }

   public static String getNewsStreamConfigurationServer() {
      return FeedPrefsHolder.feedPrefs.getString("news_stream_configuration_server", null);
   }

   public static void setNewsStreamConfigurationServer(String server) {
      FeedPrefsHolder.feedPrefs.putString("news_stream_configuration_server", server);
   }

   public static List<LocaleSetting> getNewsStreamConfigs() {
      return FeedPrefsHolder.feedPrefs.getNewsStreamConfigs();
   }

   public static void clearPreferences() {
      // Removes every stored key. The cached ordered categories, the stream configurations and
      // this class's in-memory maps are left as they are.
      FeedPrefsHolder.feedPrefs.sharedPrefsHolder.get().edit().clear().apply();
   }

   public static void setTimeLabelShowThreshold(int threshold) {
      FeedPrefsHolder.feedPrefs.putInt("time_label_show_threshold", threshold);
   }

   public static int getTimeLabelShowThreshold() {
      // With no value stored, the default is one day in minutes, which is 1440.
      return FeedPrefsHolder.feedPrefs.getInt("time_label_show_threshold", (int)TimeUnit.DAYS.toMinutes(1L));
   }

   public static FollowCounts getFollowings() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // The null default makes Gson return null when no counts are stored.
      return (FollowCounts)prefs.gson.fromJson(prefs.getString("followings_count", null), new FollowCountsSource(prefs).getType());
   }

   public static int getUserFollowingCount() {
      return FeedPrefsHolder.feedPrefs.getInt("user_following_count", 0);
   }

   public static void setUserFollowingCount(int count) {
      FeedPrefsHolder.feedPrefs.putInt("user_following_count", count);
   }

   public static int getUserFollowerCount() {
      return FeedPrefsHolder.feedPrefs.getInt("user_follower_count", 0);
   }

   public static void setUserFollowerCount(int count) {
      FeedPrefsHolder.feedPrefs.putInt("user_follower_count", count);
   }

   public static int getUserPointCount() {
      return FeedPrefsHolder.feedPrefs.getInt("user_point_count", 0);
   }

   public static void setUserPointCount(int count) {
      FeedPrefsHolder.feedPrefs.putInt("user_point_count", count);
   }

   public static String getArticleDetailHost() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Returns the stored article_detail_host, or null when it is unset.
      return TextUtils.isEmpty(null) ? prefs.getString("article_detail_host", null) : null;
   }

   // Falls back to the stored account host when no social host is set.
   public static String getAccountHost() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Example: if social_host is unset and account_host is "x", the result is "x"; if both are
      // unset, it is null.
      return TextUtils.isEmpty(null) ? prefs.getString("social_host", prefs.getString("account_host", null)) : null;
   }

   public static void setAccountHost(String host) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // A null host removes the key, so reads fall back to their defaults.
      if (host == null) {
         prefs.remove("account_host");
      } else {
         prefs.putString("account_host", host);
      }
   }

   public static String getSocialHost() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Returns the same stored social_host as getStoredSocialHost.
      return TextUtils.isEmpty(null) ? prefs.getString("social_host", null) : null;
   }

   public static void setOrderedCategories(List<NewsCategory> categories) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      // Holding orderedLock stops getOrderedCategories from seeing a half-filled list.
      synchronized (FeedPreferences.orderedLock) {
         // The first call copies the input. Later calls replace the contents of the cached list,
         // so the caller's list is never kept or aliased.
         if (FeedPreferences.orderedCategories == null) {
            FeedPreferences.orderedCategories = new ArrayList<>(categories);
         } else {
            FeedPreferences.orderedCategories.clear();
            FeedPreferences.orderedCategories.addAll(categories);
         }
         // The two fixed categories are not stored; they are pinned again after saving.
         ArrayList<NewsCategory> ordered = FeedPreferences.orderedCategories;
         FeedPreferences.removeCategory(ordered, prefs.firstCategory.get().getId());
         FeedPreferences.removeCategory(ordered, prefs.secondCategory.get().getId());
         // The JSON is written before the "fof" removal, so "fof" stays in storage and is filtered
         // again on every load. Example: input [first, second, fof, a] stores [fof, a], and the
         // cache becomes [first, second, a] when social is unsupported.
         prefs.putString("ordered_all_categories", prefs.gson.toJson(FeedPreferences.orderedCategories));
         prefs.removeFofCategory(FeedPreferences.orderedCategories);
         prefs.pinTopCategories(FeedPreferences.orderedCategories);
      }
   }

   public static void setNewsStreamConfigs(List<LocaleSetting> configs) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      synchronized (prefs.streamConfigLock) {
         // Clearing the cache and writing the JSON happen under one lock, so a reader cannot
         // reload the old JSON in between. The next getNewsStreamConfigs parses the new list and
         // adds the default again.
         prefs.streamConfigs = null;
         prefs.putString("news_stream_configurations", (new Gson()).toJson(configs));
      }
   }

   public static String getStoredSocialHost() {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      return TextUtils.isEmpty(null) ? prefs.getString("social_host", null) : null;
   }

   public static void setSocialHost(String host) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      if (host == null) {
         prefs.remove("social_host");
      } else {
         prefs.putString("social_host", host);
      }
   }

   public static void setFollowings(FollowCounts followCounts) {
      FeedPreferences prefs = FeedPrefsHolder.feedPrefs;
      if (followCounts != null) {
         // A null value removes the key, so getFollowings returns null afterwards.
         prefs.putString("followings_count", prefs.gson.toJson(followCounts));
      } else {
         prefs.remove("followings_count");
      }
   }
}
