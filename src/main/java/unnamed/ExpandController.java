/*
 * Ties a saved-pages list controller to an anchor view and a toggle icon, and sets the list height
 * in rows from the expanded flag. Callers fill in anchor, icon and tracker and then call refresh.
 * When the anchor view goes away, clearIfAnchor detaches the tracker and drops all three
 * references.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ExpandController {
  public View anchor;

  public ImageView icon;

  public final SavedPagesManager dataSource;
  public final BaseBrowserActivity context;

  public SavedPagesListController tracker;

  boolean expanded;

  public ExpandController(BaseBrowserActivity context, SavedPagesManager dataSource) {
    this.context = context;
    this.dataSource = dataSource;
  }

  public final void clearIfAnchor(View view) {
    if (view == anchor) {
      if (tracker != null) {
        tracker.detach();
        tracker = null;
      }
      icon = null;
      anchor = null;
    }
  }

  public final void refresh(boolean smooth) {
    if (icon == null || tracker == null) return;

    if (expanded) {
      icon.setImageResource(2130837827);

      int rows = 0;
      if (tracker.adapter != null) {
        // Rows needed to show every item, rounded up: 9 items over 4 spans gives ceil(2.25) = 3.
        // With no adapter yet, rows stays 0.
        rows = (int) Math.ceil((double) tracker.adapter.getItemCount() / tracker.layout.getSpanCount());
      }
      this.tracker.setHeight(CompatUtils.clamp(rows, 2, 4), smooth);
    } else {
      icon.setImageResource(2130837820);

      // The collapsed list is one row high.
      this.tracker.setHeight(1, smooth);
    }
  }
}
