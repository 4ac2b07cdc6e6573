/*
 * Immutable holder for two articles and the TabOpenSource value that goes with them, all set once
 * in the constructor.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public class ArticlePair {
    public final Article first;
    public final Article second;

    public final TabOpenSource meta;

    public ArticlePair(Article first, Article second, TabOpenSource meta) {
        this.first = first;
        this.second = second;
        this.meta = meta;
    }
}
