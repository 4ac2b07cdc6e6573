/*
 * Gives only "normal" articles their own spec, type 17 with the ARTICLE layout and an
 * ArticleWrapper presenter; every other article type is built by DefaultItemFactory.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class NormalArticleSpecFactory extends DefaultItemFactory {
    @Override
    public final ViewSpec createItem(BaseFeedProvider section, final Article article) {
        ViewSpec viewSpec;
        switch (article.getType()) {
            case "normal": {
                viewSpec = new ViewSpec();
                viewSpec.type = 17;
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
