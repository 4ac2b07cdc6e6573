/*
 * Strategy used by ArticleStore.merge to pick which incoming articles to store, given the
 * currently stored map.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface ArticleMerger {
    LinkedHashMap<String, Article> mergeInto(List<Article> list, Map<String, Article> map);

    boolean replacesExisting();
}
