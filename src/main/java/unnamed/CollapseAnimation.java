/*
 * Collapses list rows to one pixel high over 200 ms. It is the animation that
 * ItemAnimation.createForList and createForItem return, and onDrop uses it to shrink a row that is
 * being moved into a folder.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.List;

final class CollapseAnimation extends ItemAnimation {
    CollapseAnimation(List items, BookmarksListView list_view, byte b) {
        this(items, list_view);
    }

    private CollapseAnimation(List<BookmarkListItem> items, BookmarksListView list_view) {
        super(items, list_view, (byte) 0);
    }

    @Override
    protected final void animateItem(FrameLayout child, Runnable callback) {
        CollapseListener listener = new CollapseListener(this, child, callback);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int fromHeight = child.getHeight();
        // The height runs from the row's current height down to 1. The update listener applies
        // each value to the layout params, and the end listener receives the starting height
        // together with the CollapseListener that finishes the item.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{fromHeight, 1}).setDuration(200);
        animator.addListener(new HeightAnimationEndListener(listener, fromHeight));
        animator.addUpdateListener(new HeightUpdateListener(params, child));
        animator.start();
    }
}
