/*
 * Animation listener that cancels an animation as it starts if the watched view is not visible at
 * that moment.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.opera.android.bar.tablet.TabletTabBar;

public final class HideOnStartListener implements Animation.AnimationListener {
    final TabletTabBar tabBar;
    final View view;

    /**
     * The tabBar reference is stored, but no callback here uses it.
     */
    public HideOnStartListener(TabletTabBar tabBar, View view) {
        this.tabBar = tabBar;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // INVISIBLE and GONE both cause the cancel, so the animation only plays on a view that is
        // shown.
        if (this.view.getVisibility() != View.VISIBLE) {
            animation.cancel();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
