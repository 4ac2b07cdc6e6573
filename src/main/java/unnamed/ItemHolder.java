package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A speed dial grid cell: its thumbnail, the thumbnail's size, and the thumbnail's bounds in the
 * grid, where another item may be dropped on it.
 */
abstract class ItemHolder extends RecyclerView.ViewHolder implements View.OnLayoutChangeListener {
    public final View thumbnail;
    public final int thumbnailSize;
    public final Rect bounds = new Rect();

    ItemHolder(View itemView, int thumbnailResId, int thumbnailSize) {
        super(itemView);
        this.thumbnail = itemView.findViewById(thumbnailResId);
        this.thumbnailSize = thumbnailSize;
        itemView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View target = thumbnail != null ? thumbnail : itemView;
        int x = left;
        int y = top;
        for (View t = target; t != itemView; t = (View) t.getParent()) {
            x += t.getLeft();
            y += t.getTop();
        }
        bounds.set(x, y, x + target.getWidth(), y + target.getHeight());
    }
}
