/*
 * Builds the built-in subscriptions category: a NewsCategory keyed by FeedConfig.SUBSCRIPTIONS,
 * named from a localized string resource and marked subscribed. Each create() call returns a new
 * instance.
 */
package unnamed;

import com.opera.android.R;
final class SecondCategoryFactory implements ObjectFactory {
  SecondCategoryFactory(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public final Object create() {
    NewsCategory cat = new NewsCategory();
    cat.setId(FeedConfig.SUBSCRIPTIONS.key);
    cat.setName(prefs.context.getString(R.string.s_articles_category_subscribe));
    cat.setSubscribed(true);
    return cat;
  }

  private final FeedPreferences prefs;
}
