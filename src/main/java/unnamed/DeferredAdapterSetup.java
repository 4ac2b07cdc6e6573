package unnamed;

/**
 * Builds the PagesAdapter from the root folder and attaches it; until this runs tracker.adapter is
 * null and setHeight only records pendingHeight.
 */
final class DeferredAdapterSetup implements Runnable {
  final SavedPagesListController tracker;
  final LayoutSizes layoutSizes;
  final DragTargetsController adapterHolder;

  DeferredAdapterSetup(SavedPagesListController tracker, LayoutSizes layoutSizes,
      DragTargetsController adapterHolder) {
    this.tracker = tracker;
    this.layoutSizes = layoutSizes;
    this.adapterHolder = adapterHolder;
  }

  @Override
  public final void run() {
    tracker.adapter = new PagesAdapter(
        tracker.dataSource.getRootFolder(), layoutSizes, true, adapterHolder);
    tracker.adapter.visible = tracker.impressionsEnabled;
    tracker.adapter.selectionListener = adapterHolder;

    // If the user or another component asked for the layout to be a different height before it had
    // loaded data, apply it now.
    if (tracker.pendingHeight > 0) {
      // Runs after the adapter is assigned, since setHeight measures through it; zero means no
      // height was requested.
      tracker.setHeight(tracker.pendingHeight, false);
    }

    // Assign the adapter to the view, then tell the limiter how many items have to be fit.
    tracker.recyclerView.setAdapter(tracker.adapter);
    ViewSizeLimiter layout = tracker.layout;
    // Item count is read back from the view's current adapter, 0 if there is none.
    layout.fitSize(layout.getItemCount());
  }
}
