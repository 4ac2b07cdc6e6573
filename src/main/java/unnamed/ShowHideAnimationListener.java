/*
 * When an animation finishes without being cancelled, tells the OmniLayout, through
 * setRightVisibility, whether its hide progress is exactly 1.0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.opera.android.bar.OmniLayout;

public final class ShowHideAnimationListener extends AnimatorListenerAdapter {

    final OmniLayout bar;

    private boolean cancelled;

    public ShowHideAnimationListener(OmniLayout omniLayout) {
        bar = omniLayout;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.cancelled = false;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled
        // animation from applying visibility. onAnimationStart resets the flag, so the listener
        // can be reused.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            OmniLayout.setRightVisibility(bar, OmniLayout.getHideProgress(bar) == 1.0f);
        }
    }
}
