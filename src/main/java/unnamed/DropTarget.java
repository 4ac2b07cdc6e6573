/*
 * A region that a dragged page can be dropped on. A true result from onDrop tells
 * OverlayDragCallback not to put the item back.
 */
package unnamed;

public interface DropTarget {

    void setHighlighted(boolean highlighted);

    boolean containsPoint(SelectablePageHolder draggedItem, int x, int y);

    boolean onDrop(PageViewHolder draggedItem);
}
