package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<Category2> at runtime so Gson builds Category2 objects, not plain maps.
 */
final class ItemListSource extends TypeToken<ArrayList<Category2>> {
  ItemListSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
