package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * An implementation of {@link android.animation.ValueAnimator.AnimatorUpdateListener}
 * that can be used to grow or shrink the height attribute of the linked {@link ViewGroup.LayoutParams}.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;
    final ViewGroup.LayoutParams params;

    public HeightUpdateListener(ViewGroup.LayoutParams layoutParams, View view) {
        params = layoutParams;
        this.view = view;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as from ValueAnimator.ofInt; float values
        // would throw ClassCastException. Setting the params again requests a new layout.
        params.height = (Integer) valueAnimator.getAnimatedValue();
        this.view.setLayoutParams(params);
    }
}
