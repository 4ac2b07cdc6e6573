/*
 * Pairs one pager article with its padding choice and with the page view that shows it, which is
 * null while no page is instantiated.
 */
package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.data.Article;

final class PagerItem {
    final Article article;
    View view;
    final boolean padded;

    PagerItem(Article article, boolean padded) {
        this.article = article;
        this.padded = padded;
    }
}
