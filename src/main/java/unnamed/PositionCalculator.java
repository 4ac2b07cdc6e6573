/*
 * Holds the sizes a PopupLayout gathers in onMeasure and turns them into candidate popup
 * rectangles. The popup writes the public fields directly, then calls getPositionY, getSpaceBelow,
 * computeHorizontalBounds and computeRect, so their results are only meaningful after that step.
 */
package unnamed;

import android.graphics.Rect;

public final class PositionCalculator {
    public int aboveHeight;
    /**
     * Natural height of the content from its first measure.
     */
    public int baseY;
    public int belowHeight;
    /**
     * Anchor in the popup's inner coordinates, clamped to the inner area.
     */
    public final Rect anchorRect;
    public int contentWidth;
    public int maxHeight;
    public int maxWidth;
    final PopupLayout popup;

    protected PositionCalculator(PopupLayout popupLayout) {
        this.popup = popupLayout;
        this.anchorRect = new Rect();
    }

    public final int getPositionY(Position position) {
        switch (position) {
            case NONE:
                return this.baseY;
            case ABOVE:
                // Height needed is content plus pointer minus overlap. Example: content 200,
                // pointer 20, topMargin 5 gives 215.
                return (this.baseY + this.aboveHeight) - this.popup.topMargin;
            case BELOW:
                return (this.baseY + this.belowHeight) - this.popup.bottomMargin;
            default:
                throw new IllegalArgumentException(position + " is not supported");
        }
    }

    public final int getSpaceBelow() {
        return this.maxHeight - this.anchorRect.bottom;
    }

    final void computeHorizontalBounds(Rect dst) {
        // Content at least as wide as the space fills the whole width from 0.
        if (this.contentWidth >= this.maxWidth) {
            dst.left = 0;
            dst.right = this.maxWidth;
            return;
        }
        // Otherwise the content is centered on the anchor and shifted back inside the space.
        // Example: maxWidth 500, content 200, anchor 0–40 gives left -80, which is shifted to
        // 0–200.
        dst.left = this.anchorRect.left + ((this.anchorRect.width() - this.contentWidth) / 2);
        dst.right = dst.left + this.contentWidth;
        if (dst.left < 0) {
            dst.offset(-dst.left, 0);
        } else if (dst.right > this.maxWidth) {
            dst.offset(this.maxWidth - dst.right, 0);
        }
    }

    public final Rect computeRect(Position position) {
        Rect result = new Rect();
        computeHorizontalBounds(result);
        // The content ends at the anchor's top, so it sits above the anchor; a top clamped at 0
        // can leave it shorter than needed.
        result.bottom = this.anchorRect.top;
        result.top = Math.max(result.bottom - getPositionY(position), 0);
        return result;
    }
}
