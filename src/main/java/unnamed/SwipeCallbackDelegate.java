package unnamed;

/**
 * Tells SwipeCallback which holders may be dragged, and applies moves.
 */
public interface SwipeCallbackDelegate {
    boolean isLongPressDragEnabled();

    boolean isDraggable(BaseViewHolder baseViewHolder);

    boolean onItemMove(int i, int i2);

    void onItemSwiped(BaseViewHolder baseViewHolder, int i);
}
