/*
 * onSelectedChanged drives the state. The first drag selects an item and shows the controls.
 * Dragging a different holder swaps the current item without showing the controls again. Going
 * idle with a null holder clears the item and hides the controls. Subclasses hook into
 * onItemDeselected and selectItem, and each move is written straight to saved pages at its new
 * position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Long-press drag for SelectablePageHolder items. It tracks one current item and tells the listener
 * when drag controls should appear or go away.
 */
class ItemDragCallback extends ItemTouchHelper.Callback {

    /**
     * Null when no drag is in progress; clearCurrent assumes it is set.
     */
    SelectablePageHolder currentItem;
    /**
     * When false, onMove and canDropOver refuse every target.
     */
    boolean dragEnabled = true;
    private final DragStateListener listener;

    ItemDragCallback(DragStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only a PageViewHolder can move. 15 sets all four direction bits, once in the idle byte
        // and once in the drag byte by shifting 16; the swipe byte stays zero.
        int flagsSwipeHorizontal = viewHolder instanceof PageViewHolder ? 15 : 0;
        return flagsSwipeHorizontal | (flagsSwipeHorizontal << 16);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return this.dragEnabled && (target instanceof SelectablePageHolder);
    }

    @Override
    public final boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return this.dragEnabled && (target instanceof SelectablePageHolder);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Drags start on a long press, and swiping is turned off below.
        return true;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_IDLE:
                // A null holder while idle means the drag has ended; a non-null one needs nothing
                // done.
                if (viewHolder == null) {
                    clearCurrent();
                    this.listener.hideControls();
                    return;
                }
                return;
            case ItemTouchHelper.ACTION_STATE_DRAG:
                // Ignored when the same holder is reported again.
                if (this.currentItem != viewHolder) {
                    boolean hadCurrent = this.currentItem != null;
                    if (hadCurrent) {
                        clearCurrent();
                    }
                    selectItem((SelectablePageHolder) viewHolder);
                    // Controls are shown only if no item was current before, so swapping items
                    // leaves them up.
                    if (!hadCurrent) {
                        this.listener.showControls((PageViewHolder) viewHolder);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * onItemDeselected runs before onDragEnd so that a subclass can handle the drop first. Needs
     * currentItem to be non-null.
     */
    private void clearCurrent() {
        onItemDeselected(this.currentItem);
        this.currentItem.onDragEnd();
        this.currentItem = null;
    }

    @Override
    public final void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPosition, RecyclerView.ViewHolder target, int toPosition, int x, int y) {
        FavoriteItem item = ((PageViewHolder) viewHolder).page;
        // Inserts the page again under its current parent, at the position given by the helper.
        AppServices.getSavedPages().onPageInserted(item, item.parent, toPosition);
    }

    /**
     * Runs before the item's drag ends; does nothing here.
     */
    protected void onItemDeselected(SelectablePageHolder item) {
    }

    protected void selectItem(SelectablePageHolder item) {
        this.currentItem = item;
        this.currentItem.onDragStart();
    }
}
