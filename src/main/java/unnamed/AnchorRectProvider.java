/*
 * Supplies the rectangle a PopupLayout places itself against; it is read when the anchor is set
 * and again on each global layout.
 */
package unnamed;

import android.graphics.Rect;

public interface AnchorRectProvider {
    Rect getAnchorRect();
}
