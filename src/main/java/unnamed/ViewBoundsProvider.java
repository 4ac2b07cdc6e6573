/*
 * Anchor provider for the popup that reads the anchor view's bounds through ViewFinder.getBounds
 * on each call, so each call gives the bounds at that moment.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

final class ViewBoundsProvider implements AnchorRectProvider {
    final ShareClickListener parent;
    final View anchor;

    ViewBoundsProvider(ShareClickListener parent, View anchor) {
        this.parent = parent;
        this.anchor = anchor;
    }

    @Override
    public final Rect getAnchorRect() {
        return ViewFinder.getBounds(anchor);
    }
}
