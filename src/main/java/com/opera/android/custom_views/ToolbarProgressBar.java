/*
 * A progress bar that is shown only while progress is above zero. It fades in when progress
 * becomes positive and starts fading out when progress reaches the maximum. setVisibility records
 * the requested visibility, and updateVisibility decides what is actually applied based on
 * progress. The fade animators are rebuilt on every layout; the fade-out one carries a
 * ProgressResetListener. The drawable state gains an extra state while indeterminate, or the
 * pressed set while pressed, and the progress drawable's background layer is hidden.
 */
package com.opera.android.custom_views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AnimatedProgressBar;
import unnamed.Interpolators;
import unnamed.Pressable;
import unnamed.PressedStateHelper;
import unnamed.ProgressResetListener;

public class ToolbarProgressBar extends AnimatedProgressBar implements Pressable {

	/**
	 * Merged into the drawable state while indeterminate is true.
	 */
	private static final int[] extraDrawableStates = { 2130772383 };
	private final PressedStateHelper stylingHelper = new PressedStateHelper(this);
	public boolean indeterminate = false;
	public boolean pendingHide = false;
	public boolean active;
	/**
	 * The visibility requested by callers, kept apart from the one actually applied.
	 */
	private int visibilityValue;
	private Animator fadeInAnimator;
	private Animator fadeOutAnimator;

	public ToolbarProgressBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Routed through the override so visibilityValue starts as VISIBLE.
		setVisibility(VISIBLE);
		Drawable drawable = getProgressDrawable();
		if (drawable instanceof LayerDrawable) {
			Drawable bgLayer = ((LayerDrawable) drawable).findDrawableByLayerId(android.R.id.background);
			if (bgLayer != null) {
				// The background layer is hidden and made fully transparent, so only the progress
				// layers show.
				bgLayer.setVisible(false, false);
				bgLayer.setAlpha(0);
			}
		}
	    stylingHelper.readAttributes(context, attributeSet);
	}

	@Override
	public final void setPressedState(boolean active, boolean animate) {
		stylingHelper.setPressed(active, animate);
	}

	@Override
	public final boolean isPressedState() {
		return stylingHelper.pressed;
	}

	private void resetPending() {
		refreshDrawableState();
		pendingHide = false;
	}

	@Override
	public final void setProgressDirect(int progress) {
		super.setProgressDirect(progress);
		// Reaching the maximum starts the fade-out unless it is already running. Returning to 0
		// clears a pending hide.
		if (progress == getMax() && !fadeOutAnimator.isRunning()) {
			fadeOutAnimator.start();
		} else if (progress == 0 && pendingHide) {
			resetPending();
		}
		updateVisibility();
	}

	@Override
	public void setVisibility(int visibility) {
		visibilityValue = visibility;
		updateVisibility();
	}

	@SuppressLint("WrongConstant")
	private void updateVisibility() {
		if (visibilityValue == VISIBLE) {
			// A requested VISIBLE becomes INVISIBLE while progress is 0, which keeps the layout
			// space without drawing.
			super.setVisibility(getProgress() == 0 ? INVISIBLE : VISIBLE);
		} else {
			super.setVisibility(visibilityValue);
			if (pendingHide) {
				resetPending();
			}
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Re-applying the current drawable copies its bounds onto every layer after a resize.
		setProgressDrawable(getProgressDrawable());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The animators are rebuilt on every layout. The pivot at the bottom edge anchors any
		// scaling there.
		createAnimators();
		setPivotY(getHeight());
	}

	@Override
	public void setProgressDrawable(Drawable drawable) {
		Drawable previousDrawable = this.getProgressDrawable();
		super.setProgressDrawable(drawable);
		// There is nothing to copy when no drawable was set before.
		if (previousDrawable != null && drawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) drawable;
			for (int index = 0; index < layerDrawable.getNumberOfLayers(); ++index) {
				layerDrawable.getDrawable(index).setBounds(previousDrawable.getBounds());
			}
		}
	}

	private void createAnimators() {
		if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
			// end() jumps a running fade to its final alpha before it is replaced.
			fadeInAnimator.end();
		}
		if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
			fadeOutAnimator.end();
		}
		fadeInAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f);
		fadeInAnimator.setDuration(300);
		fadeInAnimator.setInterpolator(Interpolators.DECELERATE);
		fadeOutAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f);
		fadeOutAnimator.setDuration(300);
		fadeOutAnimator.setInterpolator(Interpolators.ACCELERATE);
		fadeOutAnimator.addListener(new ProgressResetListener(this));
	}

	@Override
	public void setProgress(int progress) {
		// A fade-in that has started counts as visible even while progress is still 0.
		boolean wasVisible = getProgress() > 0 || (fadeInAnimator != null && fadeInAnimator.isStarted());
		boolean isVisible = progress > 0;
		super.setProgress(progress);
		// Only crossings of zero act. Going from 0 to 30 starts a fade-in, 30 to 50 does nothing,
		// and 50 to 0 just ends a running fade-in.
		if (wasVisible != isVisible) {
			if (fadeInAnimator == null || fadeOutAnimator == null) {
				createAnimators();
			}
			if (fadeInAnimator.isRunning()) {
				fadeInAnimator.end();
			}
			if (isVisible) {
				fadeInAnimator.start();
			}
		}
	}

	@Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stylingHelper.syncWithParent();
    }

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// The null check covers calls from the superclass constructor, before field initializers
		// run.
		boolean activated = stylingHelper != null && stylingHelper.pressed;
		int[] drawableState;
		// One extra slot is reserved, and indeterminate takes precedence over pressed.
		// mergeDrawableStates writes into the given array, so its return value is not needed.
		if (indeterminate || activated) {
			drawableState = super.onCreateDrawableState(extraSpace + 1);
			if (indeterminate) {
				mergeDrawableStates(drawableState, extraDrawableStates);
			} else if (activated) {
				mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
			}
		} else {
			drawableState = super.onCreateDrawableState(extraSpace);
		}
		return drawableState;
	}
}
