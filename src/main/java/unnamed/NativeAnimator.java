/*
 * Drives a BaseAnimator with a platform ValueAnimator that runs a fraction from 0 to 1, and the
 * getters map that fraction onto the stored int and float ranges. end() sets a stopped flag before
 * cancelling, and the start callback added by setEndListener clears it. ValueAnimator calls
 * onAnimationEnd after a cancel as well, so the flag keeps that call from reaching the end
 * listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * BaseAnimator on the platform's ValueAnimator (API 12 and above). Like FrameAnimator, the getters
 * interpolate the set ranges by the current progress, and end stops without telling the end
 * listener.
 */
final class NativeAnimator extends BaseAnimator {
    /**
     * Only ever runs 0 to 1; the values come from the ranges below, so a changed range shows up on
     * the next getter call without a restart.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final int intRange[] = new int[2];
    private final float floatRange[] = new float[2];
    private boolean stopped;

    @Override
    final void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    final void setEndListener(final AnimationListener listener) {
        // Each call adds another listener; earlier ones stay attached.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                stopped = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!stopped) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    @Override
    final void setUpdateListener(final AnimationUpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onAnimationUpdate();
            }
        });
    }

    @Override
    final void setFloatRange(float from, float to) {
        floatRange[0] = from;
        floatRange[1] = to;
    }

    @Override
    final void setIntRange(int from, int to) {
        intRange[0] = from;
        intRange[1] = to;
    }

    @Override
    final void setDuration(int duration) {
        animator.setDuration(duration);
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final void start() {
        animator.start();
    }

    @Override
    public final void end() {
        stopped = true;
        animator.cancel();
    }

    @Override
    final float getCurrentFloat() {
        return MathUtil.lerpFloat(floatRange[0], floatRange[1], getProgress());
    }

    @Override
    public final int getCurrentInt() {
        // Example: a range of 10 to 20 at progress 0.25 gives round(12.5) = 13.
        return MathUtil.lerpInt(intRange[0], intRange[1], getProgress());
    }

    @Override
    final long getDuration() {
        return animator.getDuration();
    }

    @Override
    final float getProgress() {
        // The animated fraction already has the interpolator applied, so getCurrentFloat and
        // getCurrentInt follow the eased curve.
        return animator.getAnimatedFraction();
    }
}
