/*
 * Holds a feed's articles in the shared ArticleCache map for its key and serves them in pages.
 * nextPage walks the map in insertion order from a cursor, merge adds incoming articles through an
 * ArticleMerger, and replaceAll resets both the map and the cursor. Stores with the same key share
 * the map, but each keeps its own offset.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class ArticleStore {
    private static final String TAG = ArticleStore.class.getSimpleName();
    public static final ArticleMerger dedupMerger = new DedupMerger((byte) 0);
    public static final ArticleMerger replaceMerger = new ArticleDeduplicator((byte) 0);
    public final LinkedHashMap<String, Article> articles;
    private final FeedKey feedType;
    private int offset;

    public ArticleStore(FeedKey feedType) {
        this.feedType = feedType;
        this.articles = ArticleCache.getInstance().cacheFor(feedType.key);
    }

    public final List<Article> nextPage(boolean reset, int limit) {
        if (reset) {
            this.offset = 0;
        }
        List<Article> page;
        if (this.offset < this.articles.size()) {
            int fromIndex = this.offset;
            // Example: with 45 articles, limit 20 and offset 40, fromIndex is 40 and offset
            // becomes 45, so five articles are returned. The next call then gets an empty list.
            this.offset = Math.min(this.offset + limit, this.articles.size());
            List<Article> articles = new ArrayList(this.articles.size());
            articles.addAll(this.articles.values());
            // The page is a view of a fresh copy, so later changes to the map do not alter a page
            // already returned.
            page = articles.subList(fromIndex, this.offset);
        } else {
            page = Collections.emptyList();
        }
        return page;
    }

    public final List<Article> merge(List<Article> messages, boolean refresh, ArticleMerger merger) {
        LinkedHashMap<String, Article> incoming = merger.mergeInto(messages, this.articles);
        if (!incoming.isEmpty()) {
            // A refresh that yields articles replaces the whole map and rewinds the cursor. When
            // the merger yields nothing, the stored articles stay untouched, even on refresh.
            if (refresh) {
                replaceAll(incoming);
            } else {
                this.articles.putAll(incoming);
            }
        }
        return new ArrayList(incoming.values());
    }

    public final void replaceAll(LinkedHashMap<String, Article> articles) {
        this.offset = 0;
        this.articles.clear();
        if (articles != null) {
            this.articles.putAll(articles);
        }
    }
}
