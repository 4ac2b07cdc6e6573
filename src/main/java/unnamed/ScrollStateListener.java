/*
 * Records the list's scroll position in the controller's top ViewState. It saves on every
 * scroll-state change, and on scroll events only while the state is not fling. For example, a
 * fling sets userScrolling to false, so onScroll saves nothing until the state changes again and
 * saves once.
 */
package unnamed;

import android.widget.AbsListView;

final class ScrollStateListener implements AbsListView.OnScrollListener {
    final BookmarksController controller;
    private boolean userScrolling;

    ScrollStateListener(BookmarksController controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        this.userScrolling = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING;
        saveState(view);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.userScrolling) {
            saveState(view);
        }
    }

    private void saveState(AbsListView absListView) {
        ViewState topEntry = this.controller.topEntry();
        // With an empty back stack, the position is not kept.
        if (topEntry != null) {
            topEntry.listState = absListView.onSaveInstanceState();
        }
    }
}
