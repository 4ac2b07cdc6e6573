/*
 * An empty view whose measured size is the parent's offered size clamped between a minimum and a
 * maximum. Maximums default to 10000 px unless styled attributes set them. Minimums come from the
 * standard minWidth and minHeight attributes and the overridden setters. They are kept in this
 * class's own fields, which onMeasure reads.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;

/**
 * This empty space view adjusts its width or height according to maxWidth/maxHeight if
 * host's layout provides larger width/height.
 */
public class DynamicSpaceView extends View {
	private int maxWidth;
	private int maxHeight;

	// A helper field to override min width/height
	private int minWidth;
	private int minHeight;

	public DynamicSpaceView(Context context) {
		super(context);
		minWidth = 0;
		minHeight = 0;
		// Defaults are set before readAttributes, which uses them as fallbacks.
		maxWidth = 10000;
		maxHeight = 10000;
		readAttributes(context, null);
	}

	public DynamicSpaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		minWidth = 0;
		minHeight = 0;
		maxWidth = 10000;
		maxHeight = 10000;
		readAttributes(context, attrs);
	}

	public DynamicSpaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		minWidth = 0;
		minHeight = 0;
		maxWidth = 10000;
		maxHeight = 10000;
		readAttributes(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// The minimum wins over the maximum. Example: an offered 1200 with max 800 gives 800, and
		// an offered 50 with min 100 gives 100. The spec mode is ignored.
		width = Math.max(minWidth, Math.min(maxWidth, width));
		height = Math.max(minHeight, Math.min(maxHeight, height));

		setMeasuredDimension(width, height);
	}

	@Override
	public void setMinimumWidth(int minpx) {
		// Stores only into this class's field, without calling super.
		minWidth = minpx;
	}

	@Override
	public void setMinimumHeight(int minpx) {
		minHeight = minpx;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DynamicSpaceView);
		maxWidth = a.getDimensionPixelSize(0, maxWidth);
		maxHeight = a.getDimensionPixelSize(1, maxHeight);
		a.recycle();

		a = context.obtainStyledAttributes(attrs, R.styleable.View);
		// Positions of minimum width and height inside R.styleable.View; they must match that
		// array.
		final int MinWidthIndex = 35;
		final int MinHeightIndex = 36;
		setMinimumWidth(a.getDimensionPixelSize(MinWidthIndex, minWidth));
		setMinimumHeight(a.getDimensionPixelSize(MinHeightIndex, minHeight));
		a.recycle();
	}
}
