/*
 * Draws a triangular arrow: a triangle filled with the background color, with its two slanted
 * sides stroked in the border color. Colors, stroke width and direction come from styled
 * attributes in readAttributes, which also computes a first set of points. onLayout recomputes the
 * points for the laid-out size, and onDraw paints them.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;
import android.support.v4.view.ViewCompat;

public class ArrowView extends View {
	private int[] colors;
	private float[] vertices;
	float[] lines;

	private final Paint paint = new Paint();
	/**
	 * When true (the attribute default), the apex sits on the top edge and the base lies along the
	 * bottom edge.
	 */
	private boolean flipped;

	public ArrowView(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public ArrowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public ArrowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		computePoints();
	}

	/**
	 * Example with w 20, h 10 and flipped: the triangle is (0,10), (10,0), (20,10), and lines run
	 * along its two slanted sides only, so the base is never stroked.
	 */
	private void computePoints() {

		float w = getWidth();
		float h = getHeight();
		float t = flipped ? h : 0;
		float b = flipped ? 0 : h;
		vertices = new float[]{0, t, w / 2, b, w, t};

		lines = new float[]{
			0, t, w / 2, b,
			w / 2, b, w, t,
		};
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawVertices(Canvas.VertexMode.TRIANGLES, vertices.length, vertices, 0, null, 0, colors, 0, null, 0, 0, paint);
		canvas.drawLines(lines, paint);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		final int defBgColor = Color.WHITE;
		final int defBorderColor = Color.BLACK;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArrowView);
		// Attribute 0 is the fill color, 1 the border color, 2 the stroke width (1 px if absent)
		// and 3 the direction.
		int bgColor = a.getColor(0, defBgColor);
		int borderColor = a.getColor(1, defBorderColor);
		float borderWidth = a.getDimension(2, 1);
		flipped = a.getBoolean(3, true);
		a.recycle();
		ViewCompat.setLayerType(this, View.LAYER_TYPE_SOFTWARE, null);

		paint.setAntiAlias(true);
		paint.setColor(borderColor);
		paint.setStrokeWidth(borderWidth);

		colors = new int[]{
			bgColor, bgColor, bgColor,
			bgColor, bgColor, bgColor,
		};
		// Points are computed here as well as in onLayout, so the arrays exist even if onDraw runs
		// before layout; at size 0 every point is 0.
		computePoints();
	}
}
