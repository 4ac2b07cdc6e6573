package unnamed;

import com.opera.android.R;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A factory class to create scale ObjectAnimators.
 */
public final class ScaleAnimations {

    /** Reused to hold the pivot of the anchor corner. */
    private static final PointF POINT = new PointF();

    /**
     * Create a SCALE animation from 0.9f to 1f and alpha 0f to 1f for the given
     * {@code view} anchored at the given {@code anchor}.
     *
     * @param view the view to animate.
     * @param anchor the corner of the view to anchor the animation.
     * @return the scaling animator for the view.
     */
    public static Animator createScaleIn(final View view, int anchor) {
        Resources resources = view.getResources();
        int scaleDuration = resources.getInteger(R.integer.scale_duration);
        int alphaDuration = resources.getInteger(R.integer.alpha_duration);

        // Scale-in grows from 0.9 to 1 and fades to alpha 1, leaving the view visible.
        return buildScaleAnimation(view, anchor, 0.9f, 1f, scaleDuration,
                Interpolators.DECELERATE_STRONG, 1f, alphaDuration,
                Interpolators.DECELERATE_SOFT, false);
    }

    /**
     * Create a SCALE animation from 1f to 0.9f and alpha 1f to 0f for the given
     * {@code view} anchored at the given {@code anchor}.
     *
     * @param view the view to animate.
     * @param anchor the corner of the view to anchor the animation.
     * @return the shrinking animator for the view.
     */
    public static Animator createScaleOut(final View view, int anchor) {
        Resources resources = view.getResources();
        int scaleDuration = resources.getInteger(R.integer.scale_duration);
        int alphaDuration = resources.getInteger(R.integer.alpha_duration);

        // Scale-out passes finalGone, so the view ends GONE, including after a cancel.
        return buildScaleAnimation(view, anchor, 1f, 0.9f, scaleDuration,
                Interpolators.DECELERATE_STRONG, 0f, alphaDuration,
                Interpolators.DECELERATE_SOFT, true);
    }

    /**
     * Create a scale and alpha animation for the given
     * {@code view} anchored at the given {@code anchor}.
     *
     * @param view the view to animate.
     * @param anchor the corner of the view to anchor the animation.
     * @param fromScale the scale factor before animating.
     * @param toScale the scale factor after animating.
     * @param scaleDuration the duration of the scale component of the animation.
     * @param scaleEasing the interpolator for the scale component of the animation.
     * @param toAlpha the alpha value to end at.
     * @param alphaDuration the duration of the alpha component of the animation.
     * @param alphaEasing the interpolator for the alpha component of the animation.
     * @param finalGone whether the view is gone once the animation ends.
     * @return the animator for the view.
     */
    private static Animator buildScaleAnimation(final View view, int anchor,
            float fromScale, float toScale, int scaleDuration, Interpolator scaleEasing,
            float toAlpha, int alphaDuration, Interpolator alphaEasing,
            boolean finalGone) {
        PointF point = POINT;
        // Anchor values are 1-based. An anchor with no case leaves POINT holding the pivot from
        // the previous call, since the point is shared.
        switch (AnchorSwitchMap.CASES[anchor - 1]) {
            case 1:
                point.set(0, 0);
                break;
            case 2:
                point.set(1, 0);
                break;
            case 3:
                point.set(0, 1);
                break;
            case 4:
                point.set(1, 1);
                break;
            default:
                break;
        }

        // Pivots are fractions, 0 or 1, of the view's size; PivotOnPreDraw scales them to pixels.
        float pivotX = point.x;
        float pivotY = point.y;

        // Cancel the previous animation, if any.
        TaggedAnimationListener.cancelPrevious(view);

        // Scale animator.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX",
                view.isShown() ? view.getScaleX() : fromScale, toScale);
        // A shown view starts from its current scale, so an interrupted animation carries on
        // without a jump; a hidden view starts at fromScale.
        scaleXAnimator.setDuration(scaleDuration);
        scaleXAnimator.setInterpolator(scaleEasing);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY",
                view.isShown() ? view.getScaleY() : fromScale, toScale);
        scaleYAnimator.setDuration(scaleDuration);
        scaleYAnimator.setInterpolator(scaleEasing);

        // Alpha animator.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha",
                view.isShown() ? view.getAlpha() : 0f, toAlpha);
        // When the view is hidden, alpha starts at 0 for both scale-in and scale-out.
        alphaAnimator.setDuration(alphaDuration);
        alphaAnimator.setInterpolator(alphaEasing);

        // Combined animator set.
        final AnimatorSet animatorSet = new AnimatorSet();
        // All three start together; the set lasts as long as the longer of the two durations.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);

        // Set the pivots of the view.
        PivotOnPreDraw.applyPivotWhenDrawn(view, pivotX, pivotY);

        // Use a hardware layer while animating.
        new LayerTypeAnimationListener(animatorSet, view, finalGone, (byte) 0);

        // The listener created above has already attached itself, so callers only need to start
        // the set.
        return animatorSet;
    }
}
