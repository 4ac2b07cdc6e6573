/*
 * Thin wrapper that passes animation settings one by one to a BaseAnimator. It also exposes a
 * fixed set of integer constants.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Forwards each setting straight to the wrapped BaseAnimator; it keeps no state of its own.
 */
public final class AnimationHelper {

    /**
     * Public constants assigned once in the static block below; their values are used as given.
     */
    public static final int bounceAnim;
    public static final int fadeInAnim;
    public static final int fadeOutAnim;
    public static final int pulseAnim;
    public static final int shakeAnim;
    public static final int slideInAnim;
    public static final int slideOutAnim;
    public static final int spinnerAnim;

    static {
        fadeInAnim = 2130903131;
        fadeOutAnim = 2130903132;
        slideInAnim = 2130903133;
        slideOutAnim = 2130903185;
        bounceAnim = 2130903186;
        spinnerAnim = 2130903214;
        pulseAnim = 2130903328;
        shakeAnim = 2130903460;
    }

    /**
     * Every setter below writes straight through to this object.
     */
    public final BaseAnimator animator;

    AnimationHelper(BaseAnimator animator) {
        this.animator = animator;
    }

    public final void setInterpolator(Interpolator interpolator) {
        this.animator.setInterpolator(interpolator);
    }

    public final void addListener(ResultListener listener) {
        // The listener is wrapped in a ResultListenerAdapter, which also gets this helper, before
        // it goes to the animator as its end listener.
        this.animator.setEndListener(new ResultListenerAdapter(this, listener));
    }

    public final void setAnimationRange(int from, int to) {
        this.animator.setIntRange(from, to);
    }

    public final void setScale(float from, float to) {
        // Passes the float range unchanged; unlike setAnimationRange, it takes floats.
        this.animator.setFloatRange(from, to);
    }

    public final void setDuration(int count) {
        // The value is forwarded unchanged; its unit is whatever BaseAnimator.setDuration expects.
        this.animator.setDuration(count);
    }
}
