/*
 * Anchor that reports a view's current bounds from ViewFinder on each call, so a PopupLayout
 * follows that view across layouts.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class ViewAnchor implements AnchorRectProvider {
    final PopupLayout popup;
    final View anchorView;

    public ViewAnchor(PopupLayout popupLayout, View anchorView) {
        this.popup = popupLayout;
        this.anchorView = anchorView;
    }

    @Override
    public final Rect getAnchorRect() {
        return ViewFinder.getViewBounds(this.anchorView);
    }
}
