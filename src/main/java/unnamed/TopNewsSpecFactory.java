/*
 * Article view-spec factory for three article types: "top_news" gets type 38, "normal" type 32 and
 * "multi_image" type 33, each with the ARTICLE layout and an ArticleWrapper presenter. Any other
 * type is left to DefaultItemFactory.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class TopNewsSpecFactory extends DefaultItemFactory {
    @Override
    public final ViewSpec createItem(BaseFeedProvider section, final Article article) {
        ViewSpec viewSpec;
        // A null article type throws NullPointerException here, because a Java string switch calls
        // hashCode on it.
        switch (article.getType()) {
            case "top_news": {
                viewSpec = new ViewSpec();
                viewSpec.type = 38;
                viewSpec.layout = ItemType.ARTICLE;
                viewSpec.presenter = new ArticleWrapper(section, article);
                break;
            }
            case "normal": {
                viewSpec = new ViewSpec();
                viewSpec.type = 32;
                viewSpec.layout = ItemType.ARTICLE;
                viewSpec.presenter = new ArticleWrapper(section, article);
                break;
            }
            case "multi_image": {
                viewSpec = new ViewSpec();
                viewSpec.type = 33;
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
