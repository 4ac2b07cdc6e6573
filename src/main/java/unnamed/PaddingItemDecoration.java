/*
 * Spaces RecyclerView cells by giving each cell half the padding on every side.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    private final Point padding;

    public PaddingItemDecoration(Point padding) {
        this.padding = padding;
    }


    @Override
    public final void getItemOffsets(Rect cellOutRect, View cellView, RecyclerView parentView, RecyclerView.State cellState) {
        // Neighbouring halves add up: padding (16, 8) leaves 16 between columns and 8 between
        // rows, but only 8 and 4 at the outer edges. Odd values lose the remainder, so 15 gives 7
        // per side.
        cellOutRect.set(padding.x / 2, padding.y / 2, padding.x / 2, padding.y / 2);
    }
}
