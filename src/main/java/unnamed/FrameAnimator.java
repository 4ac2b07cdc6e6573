/*
 * Drives a time-based animation on the main looper by posting one runnable every 10 ms until the
 * duration has elapsed. start stamps the start time and posts the first frame. advanceFrame turns
 * elapsed time into interpolated progress, calls the update listener, and calls the end listener
 * once time is up. getCurrentInt and getCurrentFloat map that shared progress onto ranges set
 * beforehand.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class FrameAnimator extends BaseAnimator {
    /**
     * Guards against a second start and decides whether advanceFrame posts another frame.
     */
    boolean running;
    /**
     * Measured with SystemClock.uptimeMillis, which does not advance during deep sleep.
     */
    long startTime;
    /**
     * In milliseconds; advanceFrame reads it on every frame.
     */
    int duration = 200;
    private final int intRange[] = new int[2];
    private final float floatRange[] = new float[2];
    Interpolator interpolator;
    AnimationListener endListener;
    AnimationUpdateListener updateListener;
    /**
     * Keeps its last value after the run stops, so the getters go on returning the final position.
     */
    float progress;

    /**
     * Shared by every instance; all frames are posted to the main looper.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * One instance per animator, so end can remove exactly the callback that start and
     * advanceFrame post.
     */
    final Runnable frameRunnable = new DeferredRunnable(this);

    // Advances the animation by one frame and schedules the next one while it is still running
    static void advanceFrame(FrameAnimator animator) {
        if (animator.running) {
            // Clamped to 1, so a late last frame does not overshoot. With a 200 ms duration and a
            // frame at 205 ms, the fraction is 1.
            float fraction = Math.min(1f, (float) (SystemClock.uptimeMillis() - animator.startTime) / animator.duration);
            // A null interpolator here means linear progress; start installs an
            // accelerate-decelerate one only if none was set beforehand.
            animator.progress = animator.interpolator != null ? animator.interpolator.getInterpolation(fraction) : fraction;
            if (animator.updateListener != null) {
                animator.updateListener.onAnimationUpdate();
            }
            // The clock is read again, so the update listener has already seen the final progress
            // before the end listener runs.
            if (SystemClock.uptimeMillis() >= animator.startTime + animator.duration) {
                animator.running = false;
                if (animator.endListener != null) {
                    animator.endListener.onAnimationEnd();
                }
            }
        }
        // Checked after the end test, so the last frame schedules nothing further.
        if (animator.running) {
            mainHandler.postDelayed(animator.frameRunnable, 10L);
        }
    }

    @Override
    public final void start() {
        // Calling start while running does nothing and does not restart the clock.
        if (!running) {
            if (interpolator == null) {
                interpolator = new AccelerateDecelerateInterpolator();
            }
            startTime = SystemClock.uptimeMillis();
            running = true;
            // The first frame comes 10 ms after start, not right away.
            mainHandler.postDelayed(frameRunnable, 10L);
        }
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public final void setEndListener(AnimationListener listener) {
        this.endListener = listener;
    }

    @Override
    public final void setUpdateListener(AnimationUpdateListener listener) {
        this.updateListener = listener;
    }

    @Override
    public final void setIntRange(int v1, int v2) {
        intRange[0] = v1;
        intRange[1] = v2;
    }

    @Override
    public final int getCurrentInt() {
        // Uses the last computed progress, so the value changes only as frames run.
        return ViewFinder.interpolate(intRange[0], intRange[1], progress);
    }

    @Override
    public final void setFloatRange(float v1, float v2) {
        floatRange[0] = v1;
        floatRange[1] = v2;
    }

    @Override
    public final float getCurrentFloat() {
        return MathUtil.lerpFloat(floatRange[0], floatRange[1], progress);
    }

    @Override
    public final long getDuration() {
        return duration;
    }

    @Override
    public final void setDuration(int duration) {
        // Applies to the next frame even during a run, because advanceFrame reads duration each
        // time.
        this.duration = duration;
    }

    @Override
    public final void end() {
        // Stops without calling the end listener and cancels any frame already posted.
        running = false;
        mainHandler.removeCallbacks(frameRunnable);
    }

    @Override
    public final float getProgress() {
        return progress;
    }
}
