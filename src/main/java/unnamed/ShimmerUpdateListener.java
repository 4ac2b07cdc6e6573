/*
 * Maps each animator value in [-1, 1] to that fraction of the drawable's width as a pixel offset,
 * for example 0.25 on width 200 gives 50. It invalidates only when the integer offset changes.
 */
package unnamed;

import android.animation.ValueAnimator;

final class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ShimmerDrawable shimmer;

    ShimmerUpdateListener(ShimmerDrawable shimmerDrawable) {
        shimmer = shimmerDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final float progress = (Float) animation.getAnimatedValue();
        final int offset = (int) (progress * shimmer.getBounds().width());
        if (shimmer.shimmerOffset != offset) {
            shimmer.shimmerOffset = offset;
            shimmer.invalidateSelf();
        }
    }
}
