package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A change queued by ListItemAnimator: the old and new holders and the move between them. Each
 * holder is cleared once its side of the change has ended.
 */
final class ChangeInfo {
    RecyclerView.ViewHolder oldHolder;
    RecyclerView.ViewHolder newHolder;
    int fromX;
    int fromY;
    int toX;
    int toY;

    ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
