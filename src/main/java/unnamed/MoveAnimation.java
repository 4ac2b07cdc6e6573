/*
 * Slides each given row vertically by a fixed offset over the bookmarks_move_time duration. It is
 * used by DragHandler.animateMove to shift the neighbouring rows by one row height during a
 * reorder.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.List;

final class MoveAnimation extends ItemAnimation {
    private final int offsetX;
    private final int offsetY;

    MoveAnimation(List list, BookmarksListView list_view, int offset_y, byte b) {
        this(list, list_view, offset_y);
    }

    private MoveAnimation(List<BookmarkListItem> items, BookmarksListView list_view, int y) {
        super(items, list_view, (byte) 0);
        this.offsetX = 0;
        this.offsetY = y;
    }

    @Override
    protected final void animateItem(FrameLayout layout, Runnable callback) {
        // The row is made visible first in case it was the hidden drag source.
        layout.setVisibility(View.VISIBLE);
        // Only the translation changes, so the layout is untouched. MoveListener snaps the
        // translation back to zero when the animation ends.
        layout.animate().setInterpolator(Interpolators.ACCELERATE_DECELERATE).translationX((float) this.offsetX).translationY((float) this.offsetY).setDuration((long) this.listView.getResources().getInteger(R.integer.bookmarks_move_time)).setListener(new MoveListener(this, layout, callback));
    }
}
