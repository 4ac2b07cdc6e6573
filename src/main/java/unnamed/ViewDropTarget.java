/*
 * Drop target backed by a view. The hit test turns points relative to the RecyclerView into screen
 * coordinates. Equality uses the view and the RecyclerView, so separate instances on the same
 * views count as one target in setActiveTarget and in the list's contains check.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ViewDropTarget implements DropTarget {

    protected final View view;
    protected final RecyclerView recyclerView;
    /**
     * One buffer reused for both screen lookups.
     */
    private final int[] location = new int[2];

    public ViewDropTarget(View view, RecyclerView recyclerView) {
        this.view = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean containsPoint(SelectablePageHolder draggedItem, int curX, int curY) {
        // Adding the RecyclerView's screen origin turns the point into screen coordinates.
        // Example: RecyclerView at (0, 300) and point (50, 40) give (50, 340), which falls inside
        // a view at (0, 320) sized 100 by 60. All edges count as inside.
        this.recyclerView.getLocationOnScreen(this.location);
        curX += this.location[0];
        curY += this.location[1];
        this.view.getLocationOnScreen(this.location);
        int left = this.location[0];
        int right = left + this.view.getWidth();
        int top = this.location[1];
        return curX >= left && curX <= right && curY >= top && curY <= top + this.view.getHeight();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewDropTarget)) {
            return false;
        }
        ViewDropTarget that = (ViewDropTarget) o;
        return this.view.equals(that.view) && this.recyclerView.equals(that.recyclerView);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal targets get equal hashes.
        return (this.view.hashCode() * 31) + this.recyclerView.hashCode();
    }
}
