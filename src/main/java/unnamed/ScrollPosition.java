/*
 * Snapshots which row sits at the visible top or bottom edge of a ListView and which row lies one
 * step beyond it. ListScroller checks the snapshot against the current positions through
 * isStillAt, and keeps scrolling toward lastPosition while isAtEdge holds.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

public final class ScrollPosition {
    public final int firstPosition;
    public final boolean atTop;
    public final int lastPosition;
    public final ListView listView;

    private static final int[] scratchPositions = new int[2];

    public static ScrollPosition unpositioned(ListView view) {
        return new ScrollPosition(false, -1, -1, view);
    }

    public static ScrollPosition capture(boolean atTop, ListView view) {
        int[] pos = readPositions(atTop, view);
        return new ScrollPosition(atTop, pos[0], pos[1], view);
    }

    private ScrollPosition(boolean atTop, int firstPosition, int lastPosition, ListView listView) {
        this.atTop = atTop;
        this.firstPosition = firstPosition;
        this.lastPosition = lastPosition;
        this.listView = listView;
    }

    // Returns a shared array; its contents are overwritten by the next call.
    private static int[] readPositions(boolean atTop, ListView listView) {
        MainThread.init();
        int[] positions = scratchPositions;
        if (atTop) {
            positions[0] = listView.getFirstVisiblePosition();
            // At the top edge, takes the row above the first visible one, clamped at 0; e.g. first
            // visible 5 gives [5, 4], and first visible 0 gives [0, 0].
            positions[1] = Math.max(0, positions[0] - 1);
        } else {
            positions[0] = listView.getLastVisiblePosition();
            // At the bottom edge, takes the row below the last visible one, clamped at count - 1;
            // e.g. 20 rows with the last visible at 19 gives [19, 19].
            positions[1] = Math.min(listView.getCount() - 1, positions[0] + 1);
        }
        return positions;
    }

    /**
     * Matches only a snapshot taken for the same edge whose two positions are both unchanged.
     */
    public final boolean isStillAt(boolean atTop) {
        if (atTop == this.atTop) {
            int[] positions = readPositions(atTop, listView);
            return positions[0] == firstPosition && positions[1] == lastPosition;
        }
        return false;
    }

    /**
     * When a further row exists the positions differ, so scrolling is still possible. When they
     * are equal, at the first or last row, scrolling is possible only if that edge child is cut
     * off: its top above 0, or its bottom below the list height.
     */
    public final boolean isAtEdge() {
        boolean edge = true;

        if (firstPosition == lastPosition) {
            edge = false;
            if (atTop) {
                View child = listView.getChildAt(0);
                if (child != null && child.getTop() < 0)
                    edge = true;
            } else {
                int count = listView.getChildCount();
                if (count - 1 >= 0) {
                    View child = listView.getChildAt(count - 1);
                    if (child != null && child.getBottom() > listView.getHeight())
                        edge = true;
                }
            }
        }

        return edge;
    }
}
