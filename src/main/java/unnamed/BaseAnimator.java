/*
 * Declares the abstract contract for an animation driver: range, duration, interpolator and
 * listeners are configured, then start and end control it while current int, float and progress
 * values are read back.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class BaseAnimator {

	BaseAnimator() {
	}

	abstract void setInterpolator(Interpolator interpolator);

	abstract void setEndListener(AnimationListener listener);

	abstract void setFloatRange(float from, float to);

	abstract void setIntRange(int from, int to);

	abstract void setDuration(int duration);

	public abstract boolean isRunning();

	public abstract void start();

	public abstract void end();

	abstract float getCurrentFloat();

	abstract long getDuration();

	abstract void setUpdateListener(AnimationUpdateListener listener);

	public abstract int getCurrentInt();

	abstract float getProgress();
}
