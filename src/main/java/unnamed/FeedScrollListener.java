/*
 * When the current tab's feed scrolls more than 100 pixels vertically, adds the tab to
 * seenArticles and slides the bar. Until that happens, each scroll recomputes the bar's
 * visibility.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class FeedScrollListener extends RecyclerView.OnScrollListener {

    final NewsfeedBarController owner;

    FeedScrollListener(NewsfeedBarController owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView any, int dx, int dy) {
        // Tabs already in seenArticles are skipped, so the slide runs at most once per tab while
        // the tab stays in the set.
        if (!this.owner.seenArticles.contains(this.owner.tabs.currentTab)) {
            if (any.computeVerticalScrollOffset() > 100.0f) {
                this.owner.seenArticles.add(this.owner.tabs.currentTab);
                this.owner.slide(true);
            }
            this.owner.updateVisibility();
        }
    }
}
