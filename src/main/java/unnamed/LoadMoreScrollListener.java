/*
 * Asks the fragment to load more whenever the list scrolls down and has visible items, passing the
 * last visible position. Scrolls with dy of zero or less are ignored.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final FeedListFragment fragment;

    LoadMoreScrollListener(FeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            if (fragment.layoutManager.findFirstVisibleItemPosition() != -1) {
                int position = fragment.layoutManager.findLastVisibleItemPosition();
                if (position != -1) {
                    fragment.loadMore(position);
                }
            }
        }
    }
}
