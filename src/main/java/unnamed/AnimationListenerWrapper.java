/*
 * Wraps an animation listener so that a view gets extra work posted to its message queue when the
 * animation starts and ends, and passes every callback on to the wrapped listener when one is set.
 * The start handler records whether FeedController.shouldRunOnHardwareLayer accepted the view, and
 * the end handler posts its runnable only in that case.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class AnimationListenerWrapper implements Animation.AnimationListener {
	private Animation.AnimationListener listener = null;
	private boolean started = false;
	View view = null;

	public AnimationListenerWrapper(View view, Animation anim) {
		if (view == null || anim == null) {
			return;
		}
		this.view = view;
	}

	public AnimationListenerWrapper(View view, Animation anim, Animation.AnimationListener listener) {
		// With a null view or animation nothing is stored, so view and listener stay null and
		// every callback does nothing; the two-argument constructor behaves the same way.
		if (view == null || anim == null) {
			return;
		}
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (view != null) {
			started = FeedController.shouldRunOnHardwareLayer(view, animation);
			if (started) {
				view.post(new ShowPanelRunnable(this));
			}
		}
		if (listener != null) {
			listener.onAnimationStart(animation);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (view != null && started) {
			view.post(new DeferredUpdateRunnable(this));
		}
		if (listener != null) {
			listener.onAnimationEnd(animation);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		if (listener != null) {
			listener.onAnimationRepeat(animation);
		}
	}
}
