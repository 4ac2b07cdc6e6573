/*
 * Auto-scrolls the bookmark list while a drag sits at its top or bottom edge. onEdgeScroll starts
 * a loop that smooth-scrolls toward the row just past the visible edge and reposts itself every 50
 * ms while the list can still move. onTouchCancel stops the loop and removes any pending repost.
 */
package unnamed;

import com.opera.android.bookmarks.BookmarksListView;

public final class ListScroller implements EdgeListener, Runnable {
    final BookmarksListView listView;
    private boolean running;
    private boolean lastValue;

    private ListScroller(BookmarksListView view) {
        listView = view;
    }

    ListScroller(BookmarksListView view, byte delayHandler) {
        this(view);
    }

    @Override
    public final void onEdgeScroll(boolean atTop) {
        // The edge is stored even while the loop runs, so the next repost scrolls toward the
        // latest edge.
        lastValue = atTop;
        if (!running) {
            running = true;
            scrollToEdge(atTop);
        }
    }

    private void scrollToEdge(boolean atTop) {
        BookmarksListView view = listView;
        ScrollPosition scrollPosition = view.loadingHelper;

        // A new snapshot is taken only when the edge or the visible positions differ from the
        // stored one.
        if (!scrollPosition.isStillAt(atTop))
            view.loadingHelper = ScrollPosition.capture(atTop, view);

        boolean atEdge = view.loadingHelper.isAtEdge();

        if (!atEdge) {
            scrollPosition = ScrollPosition.unpositioned(view);
            view.loadingHelper = scrollPosition;
        } else {
            view.smoothScrollToPosition(view.loadingHelper.lastPosition);
        }

        // Reposting only at an edge keeps the loop alive; otherwise running is cleared so that the
        // next onEdgeScroll starts it again.
        if (atEdge)
            listView.postDelayed(this, 50L);
        else
            running = false;
    }

    @Override
    public final void onTouchCancel() {
        running = false;
        listView.removeCallbacks(this);
    }

    @Override
    public final void run() {
        scrollToEdge(lastValue);
    }
}
