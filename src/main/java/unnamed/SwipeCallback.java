/*
 * ItemTouchHelper callback that allows drag reordering but no swiping. Draggable holders may move
 * in all four directions with zero swipe directions, and isItemViewSwipeEnabled returns false.
 * Moves go to the delegate by adapter position, selection changes are forwarded with their action
 * state, and long-press dragging follows the delegate.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public final class SwipeCallback extends ItemTouchHelper.Callback {
    private final SwipeCallbackDelegate delegate;

    public SwipeCallback(SwipeCallbackDelegate swipeCallbackDelegate) {
        this.delegate = swipeCallbackDelegate;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // actionState arrives as the delegate's direction argument; ItemTouchHelper reports
        // ACTION_STATE_IDLE with a null holder when a drag ends.
        this.delegate.onItemSwiped(viewHolder, actionState);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The delegate's result tells ItemTouchHelper whether the move took place.
        return this.delegate.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.getAdapterPosition();
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder baseViewHolder) {
        // A result of 0 means the holder can be neither dragged nor swiped.
        return this.delegate.isDraggable(baseViewHolder) ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, getSwipeDirs()) : 0;
    }

    /**
     * No swipe directions, in line with isItemViewSwipeEnabled returning false.
     */
    public final int getSwipeDirs() {
        return 0;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return this.delegate.isLongPressDragEnabled();
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }
}
