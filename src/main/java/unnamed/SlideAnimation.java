/*
 * Grows rows back to full height after a configured start delay, the opposite of
 * CollapseAnimation. Each row reports to SlideListener, which feeds the shared completion counter.
 */
package unnamed;

import com.opera.android.R;
import android.animation.Animator;
import android.widget.FrameLayout;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.List;

public final class SlideAnimation extends ItemAnimation {
    SlideAnimation(List list, BookmarksListView list_view, byte b) {
        this(list, list_view);
    }

    private SlideAnimation(List<BookmarkListItem> items, BookmarksListView list_view) {
        super(items, list_view, (byte) 0);
    }

    @Override
    protected final void animateItem(FrameLayout child, Runnable callback) {
        // The animator comes from AppInfo with 1 and the row's current height as its values.
        // Because the height is read before the animation starts, the row must already be laid
        // out.
        Animator heightAnimator = AppInfo.createHeightAnimator(child, 1, child.getHeight());
        heightAnimator.setStartDelay((long) child.getResources().getInteger(R.integer.bookmarks_move_delay));
        heightAnimator.addListener(new SlideListener(this, callback));
        heightAnimator.start();
    }
}
