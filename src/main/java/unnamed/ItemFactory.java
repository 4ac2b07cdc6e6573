/*
 * Builds the view spec for an article; the implementations shown may return null.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public abstract interface ItemFactory
{
  public abstract ViewSpec createItem(BaseFeedProvider provider, Article article);
}
