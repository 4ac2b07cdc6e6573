/*
 * Forwards each animated float, between 0 and 1 as set by startTransition, to the owner's
 * UpdateTransition.
 */
package unnamed;

import android.animation.ValueAnimator;

final class TransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final CompositorTransitions owner;
	TransitionUpdateListener(CompositorTransitions transitions) {
		owner = transitions;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		owner.UpdateTransition((Float) animation.getAnimatedValue());
	}
}
