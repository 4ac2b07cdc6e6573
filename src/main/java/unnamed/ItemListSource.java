package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<NewsCategory> at runtime so Gson builds NewsCategory objects, not plain maps.
 */
final class ItemListSource extends TypeToken<ArrayList<NewsCategory>> {
  ItemListSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
