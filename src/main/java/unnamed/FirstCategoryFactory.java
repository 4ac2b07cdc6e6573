/*
 * Builds the built-in recommended category: a NewsCategory keyed by FeedConfig.RECOMMENDED, named
 * from a localized string resource and marked subscribed. Each create() call returns a new
 * instance.
 */
package unnamed;

import com.opera.android.R;
final class FirstCategoryFactory implements ObjectFactory {
  FirstCategoryFactory(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public final Object create() {
    NewsCategory cat = new NewsCategory();
    cat.setId(FeedConfig.RECOMMENDED.key);
    cat.setName(prefs.context.getString(R.string.s_articles_category_recommend));
    cat.setSubscribed(true);
    return cat;
  }

  private final FeedPreferences prefs;
}
