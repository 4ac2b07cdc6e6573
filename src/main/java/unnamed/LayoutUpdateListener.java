/*
 * Requests a relayout of the OmniLayout on every frame of an animation, so its layout is
 * recomputed as the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.bar.OmniLayout;

public final class LayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final OmniLayout bar;

    public LayoutUpdateListener(OmniLayout omniLayout) {
        this.bar = omniLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        bar.requestLayout();
    }
}
