package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Item-touch callback that allows drag reordering through the delegate and never allows swiping.
 */
public final class SwipeCallback extends TouchHelperCallback {
    private final SwipeCallbackDelegate delegate;

    public SwipeCallback(SwipeCallbackDelegate swipeCallbackDelegate) {
        this.delegate = swipeCallbackDelegate;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        // The delegate's onItemSwiped is called from here, on every bind, not from onSwiped.
        this.delegate.onItemSwiped(baseViewHolder, i);
    }

    @Override
    public final boolean onMove(BaseViewHolder baseViewHolder, BaseViewHolder baseViewHolder2) {
        // Both positions are adapter positions at the moment of the move. The delegate's result is
        // returned unchanged.
        return this.delegate.onItemMove(baseViewHolder.getAdapterPosition(), baseViewHolder2.getAdapterPosition());
    }

    @Override
    public final void onSwiped(BaseViewHolder baseViewHolder) {
        baseViewHolder.getAdapterPosition();
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, BaseViewHolder baseViewHolder) {
        // Holders the delegate marks as not draggable get no movement flags, so they cannot be
        // dragged.
        return this.delegate.isDraggable(baseViewHolder) ? super.getMovementFlags(recyclerView, baseViewHolder) : 0;
    }

    @Override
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
