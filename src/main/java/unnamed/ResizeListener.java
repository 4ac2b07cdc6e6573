/*
 * An rx Action1 that receives a comment count, clears the bar's subscription, and then applies the
 * count to the bar.
 */
package unnamed;

import com.opera.android.bar.BottomCommentNavigationBar;
import rx.functions.Action1;

public final class ResizeListener implements Action1 {
    final BottomCommentNavigationBar bar;

    public ResizeListener(BottomCommentNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void call(Object arg) {
        // The argument must be a non-null Integer, or the cast or the unboxing throws.
        Integer count = (Integer) arg;
        BottomCommentNavigationBar.clearSubscription(bar);
        BottomCommentNavigationBar.applyCommentCount(bar, count.intValue());
    }
}
