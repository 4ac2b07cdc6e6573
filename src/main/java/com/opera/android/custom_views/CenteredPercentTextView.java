package com.opera.android.custom_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppInfo;
import unnamed.DeviceUtils;
import com.opera.android.R;

/**
 * Draws a percent value centered, with the prefix and suffix of a formatted
 * string resource drawn beside it in a scaled text size. Prefix and suffix
 * swap sides when the text is mirrored.
 */
public class CenteredPercentTextView extends View {
	private final Paint paint = new Paint();

	private final Point size = new Point();
	private final RectF bounds = new RectF();

	private int textResId = 2131296729;

	private int percent;

	private String prefix;
	private String suffix;
	private boolean mirrored;
	private float textSize;
	private float scale = 0.5f;
	private float baselineY;

	public CenteredPercentTextView(Context context) {
		super(context);

		readAttributes(context, null);
	}

	public CenteredPercentTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);
	}

	public CenteredPercentTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CenteredPercentTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		readAttributes(context, attrs);
	}

	public final void setPercent(int value) {
		percent = value;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// In mirrored text the suffix sits on the left of the number and the prefix on the right.
		String left = mirrored ? suffix : prefix;
		String right = mirrored ? prefix : suffix;

		// Draw prefix and suffix at (bounds.left - prefix.width(), baselineY)
		// and (bounds.right, baselineY)

		paint.setTextSize(textSize * Math.max(1, scale));
		paint.setTextSize(textSize * scale);
		// The left text ends exactly at the number's left bound and the right text starts at its
		// right bound, both at the scaled size.
		canvas.drawText(left, 0, left.length(), bounds.left - paint.measureText(left), baselineY, paint);
		canvas.drawText(right, 0, right.length(), bounds.right, baselineY, paint);

		// Draw percent at (bounds.left + (bounds.width() - percent.width()) / 2, baselineY)
		paint.setTextSize(textSize);
		String percentMark = formatPercent(percent);
		float markWidth = paint.measureText(percentMark);
		// The number is centered in bounds, which is as wide as "100" at full size, so shorter
		// values stay centered.
		canvas.drawText(percentMark, 0, percentMark.length(), bounds.left + (bounds.width() - markWidth) / 2, baselineY, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Point size = this.size;

		// Calculate width of the text

		// Width = percentMark(100).width() + max(prefix.width(), suffix.width()) * 2
		paint.setTextSize(textSize);
		// Sizing for 100 keeps the measured width fixed as the value changes.
		final String percentMark = formatPercent(100);
		float markWidth = paint.measureText(percentMark);

		paint.setTextSize(textSize * scale);
		float smallTextWidth = Math.max(
			paint.measureText(prefix),
			paint.measureText(suffix)
		);
		// Both sides reserve the wider of prefix and suffix so the number stays centered. Example:
		// mark 60px and widest side text 20px gives 60 + 2 * 20 = 100.
		int finalWidth = (int) Math.ceil(markWidth + smallTextWidth * 2);

		// Calculate height of the text

		paint.setTextSize(textSize * Math.max(1, scale));
		// Uses the larger of the full and scaled sizes, so side text with scale above 1 still
		// fits.
		int finalHeight = (int) Math.ceil(paint.descent() - paint.ascent());

		// Calculate metrics used for draw

		baselineY = getPaddingTop() - paint.ascent();

		float left = getPaddingLeft() + (finalWidth - markWidth) / 2;
		bounds.set(left, getPaddingTop(), left + markWidth, finalHeight - getPaddingBottom());
		size.set(finalWidth, finalHeight);

		// Apply the constraints from the intrinsic dimensions and MeasureSpec

		int width = resolveSize(widthMeasureSpec, size.x, getPaddingLeft() + getPaddingRight());
		int height = resolveSize(heightMeasureSpec, size.y, getPaddingTop() + getPaddingBottom());
		setMeasuredDimension(width, height);
	}

	/**
	 * Padding is added to the desired size only when the mode is not EXACTLY; AT_MOST then caps
	 * that sum.
	 */
	private static int resolveSize(int measureSpec, int desiredSize, int padding) {
		int result;
		if (MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY) {
			//Parent said we must take this size
			result = MeasureSpec.getSize(measureSpec);
		} else {
			//Compute just the size we need, and conform to
			//the maximums given by the parent.
			result = desiredSize + padding;
			if (MeasureSpec.getMode(measureSpec) == MeasureSpec.AT_MOST) {
				result = Math.min(result, MeasureSpec.getSize(measureSpec));
			}
		}
		return result;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CenteredPercentTextView);

			textResId = a.getResourceId(0, textResId);
			percent = a.getInteger(1, 0);

			textSize = a.getDimension(2, getResources().getDimension(2131427703));
			scale = a.getFloat(3, scale);

			a.recycle();
		} else {
			textSize = getResources().getDimension(2131427703);
		}

		// Formats the string with 1 and with 2; the common leading text is the prefix. Example:
		// "abc 1 %" and "abc 2 %" give prefix "abc " and suffix " %".
		String format = getResources().getString(textResId, 1);
		String trailFormat = getResources().getString(textResId, 2);
		mirrored = AppInfo.isRtlText(context, format);

		// Detect prefix based on common leading substring of format and trailFormat

		int prefixPos;
		// Steps by code point so surrogate pairs are compared as whole characters.
		for (prefixPos = 0; prefixPos < format.length(); ) {
			if (format.codePointAt(prefixPos) != trailFormat.codePointAt(prefixPos))
				break;
			prefixPos = format.offsetByCodePoints(prefixPos, 1);
		}
		prefix = format.substring(0, prefixPos);

		// Detect suffix as the rest of trailFormat after the part that differs from format

		int trailFormatPos = prefixPos;
		// Advances both strings together past the differing number until they match again, so both
		// numbers must span the same number of code points.
		while (prefixPos < format.length() && trailFormatPos < trailFormat.length()) {
			if (format.codePointAt(prefixPos) == trailFormat.codePointAt(trailFormatPos))
				break;
			prefixPos = format.offsetByCodePoints(prefixPos, 1);
			trailFormatPos = trailFormat.offsetByCodePoints(trailFormatPos, 1);
		}
		// If they never match again, the suffix is whatever remains of trailFormat, possibly
		// empty.
		suffix = trailFormat.substring(trailFormatPos, trailFormat.length());

		setPercent(percent);
	}

	private static String formatPercent(int percent) {
		// The same locale-formatted digits are used for measuring and drawing.
		return String.format(DeviceUtils.getLocale(), "%1$d", percent);
	}
}
