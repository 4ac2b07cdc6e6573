/*
 * An rx Action1 that clears the comment bar's subscription through
 * BottomCommentNavigationBar.clearSubscription, whatever value it receives.
 */
package unnamed;

import com.opera.android.bar.BottomCommentNavigationBar;
import rx.functions.Action1;

public final class ClearCallback implements Action1 {
    final BottomCommentNavigationBar bar;

    public ClearCallback(BottomCommentNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void call(Object arg) {
        BottomCommentNavigationBar.clearSubscription(bar);
    }
}
