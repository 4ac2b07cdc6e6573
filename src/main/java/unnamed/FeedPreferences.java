/*
 * Wraps a single SharedPreferences with typed getters and putters, and every write it makes ends
 * in edit().apply(). Collections are stored as JSON strings through Gson, with a TypeToken
 * subclass giving each generic type. Two in-memory caches sit on top of the stored JSON: the
 * static orderedCategories list, guarded by orderedLock, and streamConfigs, guarded by
 * streamConfigLock. NewsFeedStore's setters refill or reset these caches. Loading ordered
 * categories drops "fof" unless social is supported, then pins the two fixed categories at
 * positions 0 and 1. Refresh times are kept as JSON maps from stream id to a long value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.base.CommandLine;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

public class FeedPreferences {
   private static final String TAG = FeedPreferences.class.getSimpleName();
   /**
    * Shared adapter that NewsFeedStore registers for Intent when it reads and writes stored
    * notifications.
    */
   static final TypeAdapter<Intent> intentSerializer = new AppboyIntentAdapter();
   final Context context;
   final Gson gson;
   private final CommandLine commandLine;
   /**
    * Every accessor below reaches storage through this holder via getSharedPrefs.
    */
   final LazyValue<SharedPreferences> sharedPrefsHolder = new LazyValue<>(new PreferencesSource(this));
   /**
    * The categories in this field and the next are the fixed pair that pinTopCategories places at
    * indexes 0 and 1.
    */
   final LazyValue<NewsCategory> firstCategory = new LazyValue<>(new FirstCategoryFactory(this));
   final LazyValue<NewsCategory> secondCategory = new LazyValue<>(new SecondCategoryFactory(this));
   /**
    * The field is static, so the cache is shared by all FeedPreferences instances. It stays null
    * until getOrderedCategories or setOrderedCategories fills it, and it is read and written only
    * under orderedLock.
    */
   static ArrayList<NewsCategory> orderedCategories = null;
   static final Object orderedLock = new Object();
   final Object streamConfigLock = new Object();
   /**
    * A null value means the next getNewsStreamConfigs reloads from storage; setNewsStreamConfigs
    * sets it back to null.
    */
   List<LocaleSetting> streamConfigs;

   public FeedPreferences(Context context, CommandLine commandLine) {
      this.context = context;
      this.commandLine = commandLine;
      this.gson = (new GsonBuilder()).create();
   }

   final SharedPreferences getSharedPrefs() {
      return this.sharedPrefsHolder.get();
   }

   final int getInt(String key, int defaultValue) {
      return this.getSharedPrefs().getInt(key, defaultValue);
   }

   final void putInt(String key, int value) {
      this.getSharedPrefs().edit().putInt(key, value).apply();
   }

   final long getLong(String key, long defaultValue) {
      return this.getSharedPrefs().getLong(key, defaultValue);
   }

   final void putLong(String key, long value) {
      this.getSharedPrefs().edit().putLong(key, value).apply();
   }

   /**
    * An absent key reads as false.
    */
   public final boolean getBoolean(String key) {
      return this.getSharedPrefs().getBoolean(key, false);
   }

   final void putBoolean(String key, boolean value) {
      this.getSharedPrefs().edit().putBoolean(key, value).apply();
   }

   final String getString(String key, String defaultValue) {
      return this.getSharedPrefs().getString(key, defaultValue);
   }

   final void putString(String key, String value) {
      this.getSharedPrefs().edit().putString(key, value).apply();
   }

   /**
    * Returns null both when the key is absent and when it holds a value that is not a string set,
    * which makes getStringSet throw ClassCastException.
    */
   private Set<String> getStringSet(String key) {
      Set<String> values;
      try {
         values = this.getSharedPrefs().getStringSet(key, null);
      } catch (ClassCastException e) {
         values = null;
      }

      return values;
   }

   /**
    * Callers pass a fresh set, because the set returned by SharedPreferences.getStringSet must not
    * be modified in place.
    */
   final void putStringSet(String key, Set<String> values) {
      this.getSharedPrefs().edit().putStringSet(key, values).apply();
   }

   final boolean hasKey(String key) {
      return this.getSharedPrefs().contains(key);
   }

   final void remove(String key) {
      this.getSharedPrefs().edit().remove(key).apply();
   }

   final void removeIfPresent(String key) {
      if (this.hasKey(key)) {
         this.remove(key);
      }

   }

   public final Set<NewsEntryKey> getShownArticles() {
      // The "[]" default makes an unset key read as an empty set rather than null.
      String json = this.getString("shown_articles_v1", "[]");
      return (Set)this.gson.fromJson(json, new NewsEntryKeySetSource(this).getType());
   }

   public final Set<ArticleKey> getShownArticleGroups() {
      String json = this.getString("shown_article_groups_v1", "[]");
      return (Set)this.gson.fromJson(json, new ArticleKeySetSource(this).getType());
   }

   public final Set<NewsEntryKey> getShownVideos() {
      String json = this.getString("shown_videos_v1", "[]");
      // Uses a new Gson rather than the shared one; setShownVideos writes with a new Gson too.
      return (Set)(new Gson()).fromJson(json, new ShownVideosType(this).getType());
   }

   // Serializer that writes the concrete event type into the "runtimeType" field.
   static Gson createEventGson() {
      // Each Event subclass is tagged with its EventAction eventName. A new Event subclass must be
      // registered here to be written and read back with its own type. A new Gson is built on
      // every call.
      RuntimeTypeAdapterFactory factory = RuntimeTypeAdapterFactory.of(Event.class, "runtimeType").registerSubtype(ImpressionEvent.class, EventAction.IMPRESSION.eventName).registerSubtype(ArticleClickEvent.class, EventAction.CLICK.eventName).registerSubtype(StayEvent.class, EventAction.STAY.eventName).registerSubtype(FavoriteEvent.class, EventAction.FAVORITE.eventName).registerSubtype(ShareEvent.class, EventAction.SHARE.eventName).registerSubtype(RefreshEvent.class, EventAction.REFRESH.eventName).registerSubtype(LoadMoreEvent.class, EventAction.LOAD_MORE.eventName).registerSubtype(PlayEvent.class, EventAction.PLAY.eventName).registerSubtype(PauseEvent.class, EventAction.PAUSE.eventName).registerSubtype(DragEvent.class, EventAction.DRAG.eventName).registerSubtype(FullScreenEvent.class, EventAction.FULL_SCREEN.eventName).registerSubtype(AppStayEvent.class, EventAction.APP_STAY.eventName);
      return (new GsonBuilder()).registerTypeAdapterFactory(factory).create();
   }

   public final int getArticleClickedCount() {
      // -1 marks that no clicked count was ever stored. In that case the consumed count is used
      // instead: with no clicked key and a consumed count of 7, this returns 7.
      int count = this.getInt("article_clicked_count", -1);
      if (count == -1) {
         count = this.getInt("article_consumed_count", 0);
      }

      return count;
   }

   public final String getNewsFeedHost() {
      String override = "";
      String host = override;
      if (TextUtils.isEmpty(override)) {
         // Returns the stored host, or null when none was saved.
         host = this.getString("news_feed_host", null);
      }

      return host;
   }

   /**
    * Linear scan that compares ids with the null-safe TextUtils.equals. On duplicates the first
    * match wins, and a null list or no match gives -1.
    */
   private static int indexOfCategory(List<NewsCategory> categories, String id) {
      int notFound = -1;
      int index = 0;

      int result;
      while(true) {
         result = notFound;
         if (categories == null) {
            break;
         }

         result = notFound;
         if (index >= categories.size()) {
            break;
         }

         result = notFound;
         if (TextUtils.equals(id, categories.get(index).getId())) {
            result = index;
            break;
         }

         ++index;
      }

      return result;
   }

   // Keeps the two fixed categories at positions 0 and 1.
   final void pinTopCategories(List<NewsCategory> categories) {
      // Needs a mutable, non-null list. The first category is pinned before the second because
      // inserting at 0 shifts every index. Example: [a, first, b] finds first at 1, removes it and
      // inserts it at 0, giving [first, a, b]; second is not found and is inserted at 1, giving
      // [first, second, a, b].
      int index = indexOfCategory(categories, this.firstCategory.get().getId());
      if (index != 0) {
         if (index != -1) {
            // Removing the old entry before inserting keeps each fixed category in the list once.
            categories.remove(index);
         }

         categories.add(0, this.firstCategory.get());
      }

      index = indexOfCategory(categories, this.secondCategory.get().getId());
      if (index != 1) {
         if (index != -1) {
            categories.remove(index);
         }

         categories.add(1, this.secondCategory.get());
      }

   }

   static void removeCategory(List<NewsCategory> categories, String id) {
      // Only the first category with this id is removed.
      int index = indexOfCategory(categories, id);
      if (index != -1) {
         categories.remove(index);
      }

   }

   final void removeFofCategory(List<NewsCategory> categories) {
      // "fof" is kept only when social is supported.
      if (!this.isSocialSupported()) {
         removeCategory(categories, "fof");
      }

   }

   public final List<NewsCategory> getOrderedCategories() {
      synchronized (orderedLock) {
         // The JSON is parsed once; later calls serve the cached list until setOrderedCategories
         // replaces its contents.
         if (orderedCategories == null) {
            String json = this.getString("ordered_all_categories", "[]");
            orderedCategories = (ArrayList)this.gson.fromJson(json, new ItemListSource(this).getType());
            removeFofCategory(orderedCategories);
            pinTopCategories(orderedCategories);
         }
         // Returns a copy, so callers can reorder or edit it without touching the shared cache.
         return new ArrayList<>(orderedCategories);
      }
   }

   /**
    * Always returns a new HashSet, which is empty when the key is unset, so callers may change it
    * and then store it.
    */
   final Set<String> getCategoryCodes(String key) {
      Set<String> stored = this.getStringSet(key);
      Set<String> codes = new HashSet<>();
      if (stored != null) {
         codes.addAll(stored);
      }

      return codes;
   }

   final void addCategoryCode(String key, String code) {
      Set<String> codes = this.getCategoryCodes(key);
      // Storage is written only when the set actually changed, so adding a code that is already
      // present costs no write.
      if (codes.add(code)) {
         this.putStringSet(key, codes);
      }

   }

   final void removeCategoryCode(String key, String code) {
      Set<String> codes = this.getCategoryCodes(key);
      if (codes.remove(code)) {
         this.putStringSet(key, codes);
      }

   }

   public final boolean isSocialSupported() {
      // The command-line switch turns social support on whatever the stored flag says.
      return this.commandLine.hasSwitch("enable-twitter-legacy") || this.getBoolean("supports_social");
   }

   private Map<String, Long> getTimestampMap(String key) {
      // With the "{}" default, an unset key gives an empty map, so a lookup gives null rather than
      // failing.
      return (Map)(new Gson()).fromJson(this.getString(key, "{}"), new LongMapSource(this).getType());
   }

   final long getRefreshTime(String key, String stream) {
      Long stored = this.getTimestampMap(key).get(stream);
      long time;
      // A stream that was never recorded reads as 0.
      if (stored == null) {
         time = 0L;
      } else {
         time = stored;
      }

      return time;
   }

   final void putRefreshTime(String key, String stream, long time) {
      // The whole map is read, changed and written back, so the times of other streams are kept.
      Map<String, Long> times = this.getTimestampMap(key);
      times.put(stream, time);
      this.putString(key, (new Gson()).toJson(times));
   }

   public final List<LocaleSetting> getNewsStreamConfigs() {
      synchronized(this.streamConfigLock) {
         // On first use the list is loaded from storage and a default NewsServerConfiguration is
         // inserted at index 0, unless an equal one is already present. That default exists only
         // in memory and is not written back.
         if (this.streamConfigs == null) {
            this.streamConfigs = (List)(new Gson()).fromJson(this.getString("news_stream_configurations", "[]"), new LocaleSettingListSource(this).getType());
            NewsServerConfiguration defaultConfig = new NewsServerConfiguration(this.context);
            if (!this.streamConfigs.contains(defaultConfig)) {
               this.streamConfigs.add(0, defaultConfig);
            }
         }

         // Callers get a read-only view of the cache itself, not a copy.
         return Collections.unmodifiableList(this.streamConfigs);
      }
   }
}
