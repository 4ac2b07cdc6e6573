package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Same impression pass as ImpressionScrollListener, run as a task instead of on scroll; both share
 * tracker.impressed, so neither reports a page twice.
 */
final class ImpressionCheckTask implements Runnable {
  final SavedPagesListController tracker;

  ImpressionCheckTask(SavedPagesListController tracker) {
    this.tracker = tracker;
  }

  @Override
  public final void run() {
    if (tracker.tracking) {
      // Report impressions for all visible items in the list.
      int begin = tracker.layout.findFirstCompletelyVisibleItemPosition();
      int end = tracker.layout.findLastCompletelyVisibleItemPosition();

      // Partly visible first and last items are only counted when enough of them is shown.
      int first = tracker.layout.findFirstVisibleItemPosition();
      // Count the partly visible first item only if more than 30% of it is on screen.
      if (SavedPagesListController.getVisiblePercent(tracker.layout.findViewByPosition(first)) > 30) {
        begin = first;
      }
      // Repeat for the partially-visible last item.
      int last = tracker.layout.findLastVisibleItemPosition();
      if (SavedPagesListController.getVisiblePercent(tracker.layout.findViewByPosition(last)) > 30) {
        end = last;
      }

      SyncState data = new SyncState();
      // Positions from begin up to and including end are checked.
      for (int i = begin; i <= end; i++) {
        RecyclerView.ViewHolder vh = tracker.recyclerView.findViewHolderForLayoutPosition(i);
        if (vh instanceof PageViewHolder) {
          FavoriteItem page = ((PageViewHolder) vh).page;
          if (page != null && !tracker.impressed.contains(page)) {
            PagesAdapter.recordOpenedPage(data, page, false, true);
            tracker.impressed.add(page);
          }
        }
      }
      // Nothing is sent when no values were recorded.
      if (data.getValues() != null) {
        AppServices.getAnalytics().onPageStateChanged(data);
      }
    }
  }
}
