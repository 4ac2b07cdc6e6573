package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.opera.android.bar.OmniLayout;

/**
 * On each animation frame, copies the animated value into the width of the given layout params,
 * applies them to the OmniLayout's right view and requests a relayout.
 */
public final class LayoutParamsUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final OmniLayout layout;

    final ViewGroup.LayoutParams params;

    public LayoutParamsUpdateListener(OmniLayout omniLayout, ViewGroup.LayoutParams layoutParams) {
        this.layout = omniLayout;
        this.params = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values; any other value type makes this cast throw
        // ClassCastException.
        this.params.width = (Integer) animator.getAnimatedValue();
        OmniLayout.getRightView(this.layout).setLayoutParams(this.params);
        this.layout.requestLayout();
    }
}
