/*
 * Cleans up after a tab view's removal animation. The view leaves the container's animating set
 * and its tag is cleared in every case, while the end action runs only if the animation finished
 * without being cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.opera.android.bar.tablet.TabletTabBar$Container;

public final class RemoveTabAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel and read in onAnimationEnd. Android calls onAnimationEnd after a
     * cancel as well, so this flag is what tells the two cases apart.
     */
    private boolean cancelled;
    final TabletTabBar$Container container;
    final View view;
    final Runnable endAction;

    public RemoveTabAnimatorListener(TabletTabBar$Container container, View view, Runnable endAction) {
        this.container = container;
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The view is always taken out of the animating set, even after a cancel, so it is never
        // left marked as animating.
        TabletTabBar$Container.getAnimatingViews(this.container).remove(this.view);
        // A null endAction is allowed and is simply skipped.
        if (!(this.cancelled || this.endAction == null)) {
            this.endAction.run();
        }
        this.view.setTag(2131492881, null);
    }
}
