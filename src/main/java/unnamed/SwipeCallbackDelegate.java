/*
 * Receives SwipeCallback's questions and events: whether long-press drag is on, which holders may
 * be dragged, moves between adapter positions, and selection changes.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface SwipeCallbackDelegate {
    boolean isLongPressDragEnabled();

    boolean isDraggable(RecyclerView.ViewHolder baseViewHolder);

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction);
}
