/*
 * Builds one process-wide FeedPreferences from the application context and command line, then
 * migrates old data the first time the class is used. The migration turns the legacy
 * "subscribed_categories" JSON list into codes, merges them into "user_subscribed_category_codes"
 * and removes old category keys. The static initializer completes before feedPrefs is handed to
 * any caller, so every NewsFeedStore access sees migrated data.
 */
package unnamed;

import com.opera.android.OperaApplication;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class FeedPrefsHolder {
   /**
    * The context returned by AppServices must be an OperaApplication, or this cast fails during
    * class initialization.
    */
   static final FeedPreferences feedPrefs = new FeedPreferences(AppServices.getContext(), ((OperaApplication)AppServices.getContext()).commandLine);

   // Moves the legacy subscribed category list into the code set and drops obsolete keys.
   static {
      if (feedPrefs.hasKey("subscribed_categories")) {
         FeedPreferences prefs = feedPrefs;
         List legacyCategories = (List)prefs.gson.fromJson(prefs.getString("subscribed_categories", "[]"), new CodeEntryListSource(prefs).getType());
         // The legacy key is removed before merging, so even an empty legacy list is dropped and
         // the migration runs at most once.
         feedPrefs.remove("subscribed_categories");
         if (!legacyCategories.isEmpty()) {
            Set<String> codes = new HashSet<>();
            Iterator iterator = legacyCategories.iterator();

            while(iterator.hasNext()) {
               codes.add(((CodeEntry)iterator.next()).getCode());
            }

            Set<String> subscribedCodes = feedPrefs.getCategoryCodes("user_subscribed_category_codes");
            // The merged set is written only if new codes were added. Example: stored {a} with
            // legacy [a, b] gives {a, b}, which is then written.
            if (subscribedCodes.addAll(codes)) {
               feedPrefs.putStringSet("user_subscribed_category_codes", subscribedCodes);
            }
         }
      }

      // removeIfPresent skips the write when a key is already gone.
      feedPrefs.removeIfPresent("categories");
      feedPrefs.removeIfPresent("category_been_clicked");
      feedPrefs.removeIfPresent("category_displayed_consumed_count");
      feedPrefs.removeIfPresent("category_displayed_after_install");
      feedPrefs.removeIfPresent("category_list_first_time_postion");
      feedPrefs.removeIfPresent("category_list_after_first_time_postion");
      feedPrefs.removeIfPresent("category_list_article_consumed");
   }
}
