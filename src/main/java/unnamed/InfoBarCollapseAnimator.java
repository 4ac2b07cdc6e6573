/*
 * Animates one info bar change inside the container's vertical layout. It crossfades the wrapper's
 * previous and current views and slides every child vertically by the wrapper's height change. It
 * registers as a global layout listener so it runs once the incoming view has been measured. It
 * then plays all animators together for 250 ms, and its listener completes the swap and lets the
 * container start the next pending change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class InfoBarCollapseAnimator implements ViewTreeObserver.OnGlobalLayoutListener
{
	public InfoBarCollapseAnimator(InfoBarContainerView infoBarView, InfoBarWrapper wrapper,
			InfoBar infoBar, View anchor, int index)
	{
		this.infoBarView = infoBarView;
		this.parentLayout = infoBarView.container;
		this.infoBar = infoBar;
		this.wrapper = wrapper;
		animatorSet = new AnimatorSet();
		this.index = index;
		this.anchorView = anchor;
	}

	@Override
	public final void onGlobalLayout()
	{
		// Remove right away so we don't erroneously fire multiple times
		wrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		animate();
	}

	final void animate()
	{
		// The flag stops a layout callback and a direct call from running the animation twice.
		if (started)
			return;
		started = true;

		LinearLayout parent = parentLayout;

		final int wrapperIndex = parent.indexOfChild(wrapper);
		ArrayList<Animator> changeAnimations = new ArrayList<Animator>();

		// Crossfade only when both an old and a new view exist; a pure insert or removal only
		// slides.
		if (wrapper.previousView != null && wrapper.currentView != null)
		{
			changeAnimations.add(ObjectAnimator.ofFloat(wrapper.previousView, "alpha", 1f, 0f));
			changeAnimations.add(ObjectAnimator.ofFloat(wrapper.currentView, "alpha", 0f, 1f));
		}

		// Height change of the wrapper, new minus old: inserting a 56 px bar into an empty wrapper
		// gives +56, and removing it gives -56.
		int wrapperHeight = (wrapper.currentView == null ? 0 : wrapper.currentView.getHeight())
				- (wrapper.previousView == null ? 0 : wrapper.previousView.getHeight());
		int postChangeOffset = 0;
		int currentOffset = 0;
		// A growth offsets the old layout by the change and a shrink offsets the new one, so both
		// walks end at the same bottom edge; +56 gives currentOffset 56 and postChangeOffset 0.
		if (wrapperHeight >= 0)
			currentOffset = wrapperHeight;
		else
			postChangeOffset = -wrapperHeight;
		int newHeight = 0;

		for (int i = 0; i < parent.getChildCount(); i++)
		{
			View child = parent.getChildAt(i);
			int childHeight = child.getHeight();
			int nextHeight = childHeight + (i == wrapperIndex ? wrapperHeight : 0);

			int fromTop = currentOffset;
			int fromBottom = currentOffset + childHeight;
			int toTop = postChangeOffset;
			int toBottom = postChangeOffset + nextHeight;
			// Children whose span does not move are snapped to their final bounds without an
			// animator.
			if (fromTop == toTop && fromBottom == toBottom)
			{
				child.setTop(toTop);
				child.setBottom(toBottom);
				child.setY(toTop);
				child.setTranslationY(0);
			}
			else
			{
				// True when the old top lies below the new one, or when the tops match and the
				// bottom grows. Such children are set to final bounds and slid from the change
				// back to zero; the others slide from zero to minus the change.
				boolean animateUp = currentOffset >= postChangeOffset ? currentOffset > postChangeOffset
						|| toBottom > fromBottom : false;
				if (animateUp)
				{
					child.setTop(postChangeOffset);
					child.setBottom(toBottom);
					child.setTranslationY(wrapperHeight);
					child.setY(postChangeOffset + wrapperHeight);
					changeAnimations.add(ObjectAnimator.ofPropertyValuesHolder(child,
							PropertyValuesHolder.ofFloat("translationY", wrapperHeight,
									0)));
				}
				else
				{
					changeAnimations.add(ObjectAnimator.ofPropertyValuesHolder(child,
							PropertyValuesHolder.ofFloat("translationY", 0, -wrapperHeight)));
				}
			}

			currentOffset += childHeight;
			postChangeOffset += nextHeight;

			// Sums the post-change heights, giving the layout's height once the change settles.
			newHeight += nextHeight;
		}

		// Maintain the top or bottom position of the container depending on
		// which
		// part is visible
		int parentTop = Math.min(parent.getTop(), parent.getBottom() - newHeight);
		// Min can only raise the top: a 56 px growth moves it up 56 while the bottom stays, and a
		// shrink leaves it where it is.
		parent.setTop(parentTop);


		// The listener moves the new view in at start, and at end cleans up and advances the
		// container's queue.
		animatorSet.addListener(new InfoBarCollapseListener(this));

		animatorSet.playTogether(changeAnimations);
		animatorSet.setDuration(250);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animatorSet.start();
	}

	private final LinearLayout parentLayout;
	final InfoBarContainerView infoBarView;
	private boolean started;
	final InfoBar infoBar;
	final InfoBarWrapper wrapper;
	private final AnimatorSet animatorSet;
	/**
	 * Holds the pending entry's animation type: 0 and 1 make the end step announce for
	 * accessibility, and 2 makes it remove the wrapper.
	 */
	final int index;
	final View anchorView;
}
