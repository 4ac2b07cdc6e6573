/*
 * A clickable text view that keeps its own checked flag and exposes it as the checked drawable
 * state, so state-list drawables can reflect it. A click toggles the flag before the optional
 * listener is told.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import unnamed.CheckBoxListener;

public class CheckBox extends StylingTextView implements Checkable {
	private boolean mChecked;
	private static final int[] CHECKED_STATE_SET = {
		android.R.attr.state_checked
	};

	public CheckBoxListener checkListener;

	public CheckBox(Context context) {
		this(context, null);
	}

	public CheckBox(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setClickable(true);
		setFocusable(true);
	}

	@Override
	public boolean performClick() {
		// Toggling first means the listener reads the new state through isChecked.
		toggle();
		if (checkListener != null) {
			checkListener.onCheckChanged(this);
		}
		return super.performClick();
	}

	@Override
	public void toggle() {
		setChecked(!mChecked);
	}

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public void setChecked(boolean checked) {
		// The drawable state is refreshed only on an actual change.
		if (mChecked != checked) {
			mChecked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved so state_checked can be merged in without growing the array.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}
}
