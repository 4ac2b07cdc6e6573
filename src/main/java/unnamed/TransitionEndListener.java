/*
 * Ends a compositor transition: tells the compositor, marks the owner idle and runs every callback
 * queued during it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.List;

final class TransitionEndListener extends AnimatorListenerAdapter {
	final CompositorTransitions owner;
	TransitionEndListener(CompositorTransitions transitions) {
		owner = transitions;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		owner.EndTransition();
		owner.transitionAnimator = null;
		owner.transitionState = 0;
		// Copying and clearing first, after the state reset, lets a callback start a new
		// transition that queues into the fresh list.
		List<Runnable> localCallbacks = new ArrayList<Runnable>(owner.pendingCallbacks);
		owner.pendingCallbacks.clear();
		for (Runnable callback : localCallbacks) {
			callback.run();
		}
	}
}
