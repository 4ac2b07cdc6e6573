/*
 * Bridges an Animator's lifecycle to a FeedScrollerListener: a finished animation passes the
 * FeedScroller to onChange, and a cancelled one calls onClose.
 */
package unnamed;

import android.animation.Animator;

final class AnimatorCallbacks implements Animator.AnimatorListener {
	final FeedScrollerListener owner;
	final FeedScroller target;
	
	public AnimatorCallbacks(
			final FeedScrollerListener owner, final FeedScroller target
	) {
		this.owner = owner;
		this.target = target;
	}
	
	@Override
	public final void onAnimationStart(final Animator animation) {
	}
	
	/**
	 * Android also calls this after onAnimationCancel, so a cancelled run gives onClose followed
	 * by onChange.
	 */
	@Override
	public final void onAnimationEnd(final Animator animation) {
		owner.onChange(target);
	}
	
	@Override
	public final void onAnimationCancel(final Animator animation) {
		owner.onClose();
	}
	
	@Override
	public final void onAnimationRepeat(final Animator animation) {
	}
}
