/*
 * Lets another page in the list act as a drop target; LongPressRunnable creates one after the
 * dragged item hovers over it. Highlighting animates that page's selection, and the hit test uses
 * its stored bounds. Every drop returns false, so OverlayDragCallback always puts the dragged item
 * back.
 */
package unnamed;

final class ItemDropTarget implements DropTarget {

    private final SelectablePageHolder item;

    ItemDropTarget(SelectablePageHolder item) {
        this.item = item;
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        // Animates the page under the drag rather than changing a background.
        this.item.animateSelection(highlighted);
    }

    @Override
    public final boolean containsPoint(SelectablePageHolder draggedItem, int curX, int curY) {
        return OverlayDragCallback.isPointInItem(this.item, curX, curY);
    }

    @Override
    public final boolean onDrop(PageViewHolder draggedItem) {
        // A non-folder dropped on a folder is appended at index getChildCount(). Every other pair
        // goes to onPageReplaced.
        if ((this.item.page instanceof FavoriteFolder) && !(draggedItem.page instanceof FavoriteFolder)) {
            FavoriteFolder folder = (FavoriteFolder) this.item.page;
            AppServices.getSavedPages().onPageInserted(draggedItem.page, folder, folder.getChildCount());
        } else {
            AppServices.getSavedPages().onPageReplaced(this.item.page, draggedItem.page);
        }
        return false;
    }
}
