/*
 * Finishes a bottom bar hide animation. When the animation ends, the bar's animating flag is
 * always cleared. Only if the animation ran to completion does it run the optional end action and
 * then, unless keepVisible is set, mark the bar GONE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.opera.android.bar.BottomNavigationBar;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    final BottomNavigationBar bar;
    private boolean cancelled;
    final Runnable endAction;
    final boolean keepVisible;

    public HideAnimatorListener(BottomNavigationBar bottomNavigationBar, Runnable runnable, boolean keepVisible) {
        this.bar = bottomNavigationBar;
        this.endAction = runnable;
        this.keepVisible = keepVisible;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Android animators call onAnimationEnd after a cancel as well, so this flag is what stops
        // a cancelled run from hiding the bar.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The animating flag is cleared even after a cancel, so the bar is never left marked as
        // animating.
        BottomNavigationBar.clearAnimating(this.bar);
        if (!this.cancelled) {
            if (this.endAction != null) {
                this.endAction.run();
            }
            if (!this.keepVisible) {
                this.bar.setVisibility(View.GONE);
            }
        }
    }
}
