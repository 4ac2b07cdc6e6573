/*
 * A button that paints the current tab count as centred text over its normal drawing. setCount
 * formats the number and invalidates the view. applyTextStyle resolves text size, the colour for
 * the current drawable state, pixel offsets and typeface from values loaded from attributes. It
 * reruns on configuration and drawable-state changes, so resource-based values follow the current
 * configuration. keepActivated pins the activated state on.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.opera.android.R;

/**
 * TabButton that displays number of tabs in a small canvas-drawn label
 */
public class TabCountButton extends OrientationButton {
	private String countText;
	/**
	 * Pixel offsets resolved from resources and added to the centre point in onDraw.
	 */
	private float offsetX, offsetY;
	final private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	final private Rect textBounds = new Rect();

	private int count;
	private int textSize;
	/**
	 * When non-zero, applyTextStyle reads the text size from this dimension resource instead of
	 * keeping textSize fixed.
	 */
	private int textAppearanceRes;
	/**
	 * applyTextStyle reads this dimension resource into offsetY.
	 */
	private int textSizeRes;
	private int offsetResX;
	private ColorStateList textColor;
	private String typefaceName;

	private boolean keepActivated = false;

	public TabCountButton(Context context) {
		super(context);
		// Centre alignment makes the x passed to drawText the middle of the text.
		textPaint.setTextAlign(Paint.Align.CENTER);
		updateText();
	}

	public TabCountButton(Context context, AttributeSet attrs) {
		this(context, attrs, 2130772476);
		loadAttributes(context, attrs, 2130772476);
	}

	public TabCountButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textPaint.setTextAlign(Paint.Align.CENTER);
		updateText();
		loadAttributes(context, attrs, defStyle);
	}

	/**
	 * Sets a new tab count for the button.
	 * @param count New count
	 */
	public final void setCount(int count) {
		// Equal counts skip reformatting and the redraw.
		if (this.count != count) {
			this.count = count;
			updateText();
		}
	}

	/**
	 * Updates the text to match current tab count and text style
	 */
	private void updateText() {
		countText = String.format("%d", count);
		textPaint.getTextBounds(countText, 0, countText.length(), textBounds);
		invalidate();
	}

	/**
	 * Draws the button, including count text
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Counts of 99 or more draw no text; 98 draws "98".
		if (count < 99) {
			final int paddingLeft = getPaddingLeft();
			final int paddingTop = getPaddingTop();
			final int w = getWidth() - paddingLeft - getPaddingRight();
			final int h = getHeight() - paddingTop - getPaddingBottom();
			final float x = paddingLeft + offsetX + w / 2.0f;
			final float y = paddingTop + offsetY + h / 2.0f;
			// Ascent is negative, so subtracting half of it lowers the baseline and roughly
			// centres the glyphs vertically; an ascent of -20 puts the baseline 10 px below the
			// centre.
			canvas.drawText(countText, x, y - textPaint.ascent() / 2, textPaint);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applyTextStyle();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// The text colour depends on drawable state, so it is resolved again on every state
		// change.
		applyTextStyle();
	}

	@Override
	public final void setActivated(boolean active) {
		// With keepActivated set, the view stays activated even when false is passed.
		super.setActivated(active || keepActivated);
	}

	private void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
		// The style used when neither the attributes nor defStyle supply a value.
		final int defaultStyle = 2131362324;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabCountButton, defStyle, defaultStyle);
		textAppearanceRes = a.getResourceId(0, 0);
		// Index 0 is read as a resource when possible. Otherwise it is read as a direct pixel
		// size, which then stays fixed.
		if (textAppearanceRes == 0) {
			textSize = a.getDimensionPixelSize(0, 0);
		} else {
			textSize = 0;
		}
		textSizeRes = a.getResourceId(2, 0);
		offsetResX = a.getResourceId(3, 0);
		textColor = a.getColorStateList(1);
		typefaceName = a.getString(5);
		keepActivated = a.getBoolean(4, false);
		a.recycle();
		if (keepActivated) {
			setActivated(true);
		}
		applyTextStyle();
	}

	private void applyTextStyle() {
		Resources resources = getResources();
		if (textAppearanceRes > 0) {
			textSize = resources.getDimensionPixelSize(textAppearanceRes);
		}
		textPaint.setTextSize(textSize);
		if (textColor != null) {
			// Falls back to opaque white when the colour list has no entry for the state.
			final int color = textColor.getColorForState(getDrawableState(), 0xffffffff);
			textPaint.setColor(color);
		}
		if (textSizeRes > 0) {
			offsetY = resources.getDimension(textSizeRes);
		}
		if (offsetResX > 0) {
			offsetX = resources.getDimension(offsetResX);
		}
		if (typefaceName != null) {
			textPaint.setTypeface(Typeface.create(typefaceName, Typeface.NORMAL));
		}
		invalidate();
	}
}
