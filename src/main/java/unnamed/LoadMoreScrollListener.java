package unnamed;

import android.support.v7.widget.RecyclerView;

final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final FeedListFragment fragment;

    LoadMoreScrollListener(FeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        // Only downward scrolls ask for more, and a -1 from either layout-manager query skips the
        // call. This fires on every such scroll event, so loadMore must tolerate repeated calls.
        if (dy > 0) {
            if (fragment.layoutManager.j() != -1) {
                int position = fragment.layoutManager.l();
                if (position != -1) {
                    fragment.loadMore(position);
                }
            }
        }
    }
}
