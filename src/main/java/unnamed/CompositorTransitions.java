/*
 * Runs one compositor transition at a time as a 250 ms float animation, feeding each frame to the
 * compositor and running queued callbacks at the end. startTransition always queues its callback
 * but starts an animation only while transitionState is 0. TransitionEndListener resets that state
 * and drains the queue, so a request made mid-transition starts no animation and its callback
 * waits for the current one.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.opera.android.op.CompositorUi;

import java.util.ArrayList;
import java.util.List;

public final class CompositorTransitions extends CompositorUi
{
	private static CompositorTransitions instance;
	final List<Runnable> pendingCallbacks = new ArrayList<>();
	/**
	 * Zero means idle; otherwise it holds the running transition type.
	 */
	int transitionState;
	ValueAnimator transitionAnimator;

	public static CompositorTransitions getInstance()
	{
		if (instance == null) {
			instance = new CompositorTransitions();
		}
		return instance;
	}

	public final void startTransition(int transition, int transitionFlag, Runnable callback)
	{
		pendingCallbacks.add(callback);
		if (transitionState != 0) {
			return;
		}
		transitionState = transition;
		boolean transitionVisibility = true;
		// The type indexes TransitionSwitchMap.cases: case 1 animates 0 to 1, case 2 animates 1 to
		// 0 and stays visible, case 3 animates 1 to 0 with visibility false.
		switch (TransitionSwitchMap.cases[transition - 1]) {
			case 1:
				transitionAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
				transitionVisibility = true;
				break;
			case 2:
				transitionAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
				transitionVisibility = true;
				break;
			case 3:
				transitionAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
				transitionVisibility = false;
				break;
		}
		transitionAnimator.setDuration(250L);
		transitionAnimator.addUpdateListener(new TransitionUpdateListener(this));
		transitionAnimator.addListener(new TransitionEndListener(this));
		BeginTransition(transitionFlag == TransitionFlag.SHOW, transitionVisibility);
		transitionAnimator.start();
	}

	private CompositorTransitions()
	{
	}

	@Override
	public final boolean equals(Object o)
	{
		return super.equals(o);
	}

	@Override
	public final int hashCode()
	{
		return super.hashCode();
	}
}
