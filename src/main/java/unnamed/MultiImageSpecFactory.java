/*
 * Article view-spec factory that gives "normal" articles type 30 and "multi_image" articles type
 * 31, both with the ARTICLE layout and an ArticleWrapper presenter; any other type falls back to
 * DefaultItemFactory.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class MultiImageSpecFactory extends DefaultItemFactory {
    @Override
    public final ViewSpec createItem(BaseFeedProvider section, final Article article) {
        ViewSpec viewSpec;
        // A null type throws NullPointerException in this string switch.
        switch (article.getType()) {
            case "normal": {
                viewSpec = new ViewSpec();
                viewSpec.type = 30;
                viewSpec.layout = ItemType.ARTICLE;
                viewSpec.presenter = new ArticleWrapper(section, article);
                break;
            }
            case "multi_image": {
                viewSpec = new ViewSpec();
                viewSpec.type = 31;
                viewSpec.layout = ItemType.ARTICLE;
                viewSpec.presenter = new ArticleWrapper(section, article);
                break;
            }
            default: {
                viewSpec = super.createItem(section, article);
            }
        }
        return viewSpec;
    }
}
