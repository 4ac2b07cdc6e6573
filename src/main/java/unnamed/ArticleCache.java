/*
 * Process-wide registry of article maps keyed by tag, reached through one eagerly created
 * instance. cacheFor creates an empty insertion-ordered map on the first request for a tag and
 * returns that same map afterwards. As a result, every ArticleStore built with the same feed key
 * reads and mutates one shared map.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ArticleCache {
    private static final ArticleCache instance = new ArticleCache();
    private final Map<String, LinkedHashMap<String, Article>> cachesByTag = new HashMap();

    private ArticleCache() {
    }

    public static ArticleCache getInstance() {
        return instance;
    }

    public final LinkedHashMap<String, Article> cacheFor(String tag) {
        LinkedHashMap<String, Article> cache = this.cachesByTag.get(tag);
        if (cache != null) {
            return cache;
        }
        cache = new LinkedHashMap();
        this.cachesByTag.put(tag, cache);
        return cache;
    }
}
