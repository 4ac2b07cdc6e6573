/*
 * On each scroll while tracking is on, logs an impression for each page newly seen in the list.
 * The range runs from the first to the last fully visible position, widened to a partly visible
 * edge item when more than 30% of its area shows. Pages already in the controller's impressed set
 * are skipped, and new ones are added after recording, so a page is reported once per controller.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class ImpressionScrollListener extends RecyclerView.OnScrollListener {
  final SavedPagesListController tracker;

  ImpressionScrollListener(SavedPagesListController tracker) {
    this.tracker = tracker;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    if (tracker.tracking) {
      int begin = tracker.layout.findFirstCompletelyVisibleItemPosition();
      int end = tracker.layout.findLastCompletelyVisibleItemPosition();

      int first = tracker.layout.findFirstVisibleItemPosition();
      // Count the partly visible first item only if more than 30% of it is on screen.
      if (SavedPagesListController.getVisiblePercent(tracker.layout.findViewByPosition(first)) > 30) {
        // For example, with positions 3 to 8 fully visible and item 2 showing 40%, begin becomes
        // 2.
        begin = first;
      }
      // Repeat for the partially-visible last item.
      int last = tracker.layout.findLastVisibleItemPosition();
      if (SavedPagesListController.getVisiblePercent(tracker.layout.findViewByPosition(last)) > 30) {
        end = last;
      }

      // Collects every new impression of this pass into one analytics update.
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
      // Posted once per scroll pass, and only if data holds values.
      if (data.getValues() != null) {
        AppServices.getAnalytics().onPageStateChanged(data);
      }
    }
  }
}
