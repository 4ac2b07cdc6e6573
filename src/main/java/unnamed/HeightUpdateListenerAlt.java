package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * An implementation of {@link android.animation.ValueAnimator.AnimatorUpdateListener}
 * that can be used to grow or shrink the height attribute of the linked {@link ViewGroup.LayoutParams}.
 */
public final class HeightUpdateListenerAlt implements ValueAnimator.AnimatorUpdateListener{
    final ViewGroup.LayoutParams params;
    final View view;

    public HeightUpdateListenerAlt(ViewGroup.LayoutParams layoutParams, View view) {
        params = layoutParams;
        this.view = view;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs an int-valued animator, since the cast throws ClassCastException on a Float.
        // Passing the same params back triggers a new layout pass.
        params.height = (Integer) valueAnimator.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
