/*
 * Combines an inflated switch with a caption view under one clickable container. The container
 * takes every tap, toggles its own checked flag, mirrors that flag into the switch and then
 * notifies the optional listener. The label and caption come from styled attributes, and an empty
 * caption hides its view.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opera.android.R;

import unnamed.SwitchClickListener;

/**
 * Composite view, consisting of a switch and a caption text describing
 * more what switch does.
 */
public class DescriptiveSwitch extends FrameLayout implements Checkable {
	private TextView descriptionView;
	private boolean checked;
	public OperaSwitch switchView;
	public SwitchClickListener clickListener;

	public DescriptiveSwitch(Context context) {
		super(context);

		setClickable(true);
		setFocusable(true);
		init(context, null);
	}

	public DescriptiveSwitch(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		setClickable(true);
		setFocusable(true);
		init(context, attributeSet);
	}

	public DescriptiveSwitch(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

		setClickable(true);
		setFocusable(true);
		init(context, attributeSet);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		// The switch is updated on every call, even when the flag is unchanged, so it stays in
		// step with this view.
		switchView.setChecked(checked);
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public void toggle() {
		// setChecked below then sets the switch to the container's new value, so both end up
		// matching whatever the switch held before.
		switchView.toggle();
		setChecked(!this.checked);
	}

	@Override
	public boolean performClick() {
		// Toggling first lets the listener read the new state.
		toggle();
		if (clickListener != null) {
			clickListener.onSwitchClicked();
		}
		return super.performClick();
	}

	private void setDescription(CharSequence description) {
		// An empty caption is made GONE, so it takes no space.
		descriptionView.setVisibility(description.length() == 0 ? GONE : VISIBLE);
		descriptionView.setText(description);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The enabled state is pushed to both children so they draw as disabled too.
		super.setEnabled(enabled);
		switchView.setEnabled(enabled);
		descriptionView.setEnabled(enabled);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(2130903187, this);
		switchView = (OperaSwitch) findViewById(R.id.descriptive_switch);
		descriptionView = (TextView) findViewById(R.id.descriptive_switch_description);
		// The caption starts hidden; attribute 1 may replace it below.
		setDescription("");

		// Init attributes

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DescriptiveSwitch);
			// Attribute 0 is the switch label and attribute 1 the caption; each is applied only if
			// present.
			if (a.hasValue(0)) {
				String label = a.getString(0);
				switchView.setLabel(label);
			}
			if (a.hasValue(1)) {
				setDescription(a.getString(1));
			}
			a.recycle();
		}

		// Clicks are handled by this view, which toggles the switch

		switchView.setClickable(false);
		switchView.setFocusable(false);
	}
}
