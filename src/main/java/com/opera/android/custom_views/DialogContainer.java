/*
 * Fills the space its parent offers and centers its first child in it, sizing that child by
 * orientation. Landscape means width greater than height. The child's width is a percent of the
 * width when one is set, otherwise a default width, capped so the horizontal margins fit. Its
 * height is reduced by the orientation's vertical margin on both sides. Margins and percents come
 * from styled attributes. Taps on the container itself go to dialogListener, and its pressed state
 * is not passed to the child.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ActionCallback;
import unnamed.AppInfo;
import com.opera.android.R;

/**
 * This container lays out a dialog centered in it.
 * This ViewGroup should always have one single child.
 */
public class DialogContainer extends ViewGroup implements View.OnClickListener {

	private int defaultWidth;

	private int horizontalMargin;
	private int portraitMargin;    // for portrait
	private int landscapeMargin;   // for landscape

	private int portraitWidthPercent;  // for portrait
	private int landscapeWidthPercent; // for landscape

	public ActionCallback dialogListener;

	public DialogContainer(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public DialogContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public DialogContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// This is the fallback child width used when the orientation's percent is 0, including
		// when no attributes are given.
		defaultWidth = getResources().getDimensionPixelSize(2131427631);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DialogContainer);
			final Resources r = getResources();

			// Each margin may be a reference: a nonzero resource id is resolved through
			// AppInfo.resolveId and read from resources; otherwise the plain dimension is read, 0
			// if absent.
			int horizontalMarginId = a.getResourceId(0, 0);
			int portraitMarginId = a.getResourceId(1, 0);
			int landscapeMarginId = a.getResourceId(2, 0);

			horizontalMargin = horizontalMarginId == 0 ? a.getDimensionPixelSize(0, 0)
				: r.getDimensionPixelSize(AppInfo.resolveId(horizontalMarginId));

			portraitMargin = portraitMarginId == 0 ? a.getDimensionPixelSize(1, 0)
				: r.getDimensionPixelSize(AppInfo.resolveId(portraitMarginId));

			landscapeMargin = landscapeMarginId == 0 ? a.getDimensionPixelSize(2, 0)
				: r.getDimensionPixelSize(AppInfo.resolveId(landscapeMarginId));

			// A percent of 0 means defaultWidth is used for that orientation.
			landscapeWidthPercent = a.getInteger(4, 0);
			portraitWidthPercent = a.getInteger(3, 0);
			a.recycle();
		}
	}

	@Override
	public void onFinishInflate() {
		// The container registers itself as click listener here, so this happens only when it is
		// inflated from XML.
		this.setOnClickListener(this);
		super.onFinishInflate();
	}

	@Override
	public void dispatchSetPressed(boolean pressed) {
		// Don't pass the pressed state on to the child
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The spec sizes are taken as they are, whatever the spec mode.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(width, height);

		int verticalMargin;
		int maxChildWidth;
		if (width > height) {
			verticalMargin = landscapeMargin;
			maxChildWidth = landscapeWidthPercent > 0 ? (landscapeWidthPercent * width / 100) : defaultWidth;
		} else {
			verticalMargin = portraitMargin;
			maxChildWidth = portraitWidthPercent > 0 ? (portraitWidthPercent * width / 100) : defaultWidth;
		}
		// Example: width 1000, height 600 and a landscape percent of 60 give 600; a horizontal
		// margin of 250 caps it at 1000 - 500 = 500.
		maxChildWidth = Math.min(maxChildWidth, width - 2 * horizontalMargin);

		View v = getChildAt(0);
		// Both child specs are EXACTLY, so the child fills the computed box.
		measureChild(v,
			MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(height - 2 * verticalMargin, MeasureSpec.EXACTLY)
		);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		View v = getChildAt(0);
		int measuredWidth = v.getMeasuredWidth();
		int measuredHeight = v.getMeasuredHeight();

		// Offsets are relative to this view because child coordinates are parent-relative; a width
		// of 1000 and a child of 500 give 250 on each side.
		int offsetHorizontal = (right - left - measuredWidth) / 2;
		int offsetVertical = (bottom - top - measuredHeight) / 2;
		v.layout(offsetHorizontal, offsetVertical, offsetHorizontal + measuredWidth, offsetVertical + measuredHeight);
	}

	@Override
	public void onClick(View v) {
		if (dialogListener != null) {
			dialogListener.onAction();
		}
	}
}
