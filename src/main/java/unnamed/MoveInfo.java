package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A move queued by ListItemAnimator: the holder and where it goes from and to.
 */
final class MoveInfo {
    RecyclerView.ViewHolder holder;
    int fromX;
    int fromY;
    int toX;
    int toY;

    MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
