/*
 * Animates a dropped row from where it was released back into its slot in the list. The row is
 * first offset so that it is centred on the drop point, and the offset then animates to zero over
 * bookmarks_move_time.
 */
package unnamed;

import android.view.View;
import com.opera.android.R;
import android.widget.FrameLayout;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.List;

final class ReturnAnimation extends ItemAnimation {
    private final int dropX;
    private final int dropY;

    ReturnAnimation(List list, BookmarksListView list_view, int drop_x, int drop_y, byte b) {
        this(list, list_view, drop_x, drop_y);
    }

    private ReturnAnimation(List<BookmarkListItem> items, BookmarksListView list_view, int x, int y) {
        super(items, list_view, (byte) 0);
        this.dropX = x;
        this.dropY = y;
    }

    @Override
    protected final void animateItem(FrameLayout layout, Runnable callback) {
        layout.setVisibility(View.VISIBLE);
        // The target centres the row on the drop point. For a drop at (300, 500) and a row 400 by
        // 90 at left 40, top 200, the target is (100, 455). The starting translation is (60, 255),
        // and it animates to 0.
        int targetX = this.dropX - (layout.getWidth() / 2);
        int targetY = this.dropY - (layout.getHeight() / 2);
        ReturnListener listener = new ReturnListener(this, callback);
        int oldX = layout.getLeft();
        int oldY = layout.getTop();
        layout.setVisibility(View.VISIBLE);
        layout.setTranslationX((float) (targetX - oldX));
        layout.setTranslationY((float) (targetY - oldY));
        layout.animate().setInterpolator(Interpolators.ACCELERATE_DECELERATE).translationX(0.0f).translationY(0.0f).setDuration((long) this.listView.getResources().getInteger(R.integer.bookmarks_move_time)).setListener(listener);
    }
}
