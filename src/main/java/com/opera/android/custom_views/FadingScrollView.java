/*
 * A ScrollView that overlays top and bottom fades, computing each strength from how far the
 * content extends past that edge.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.EdgeFader;

public class FadingScrollView extends ScrollView {
	private EdgeFader fadingEdges;

	public FadingScrollView(Context context) {
		super(context);
		initHelpers(context, null);
	}

	public FadingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHelpers(context, attrs);
	}

	public FadingScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHelpers(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (fadingEdges != null && fadingEdges.hasFade()) {
			// Top strength is the scroll offset over the fade length, capped at 1: with a length
			// of 40, a scroll of 10 gives 0.25. With no child it is 0.
			final float topStrength = getChildCount() == 0 ? 0.0f :
				(getScrollY() < fadingEdges.fadingEdgeLength ? getScrollY() / (float) fadingEdges.fadingEdgeLength : 1.0f);
			// Bottom strength is how far the child's bottom lies below the padded visible bottom,
			// scaled and capped the same way.
			final float bottomStrength = getChildCount() == 0 ? 0.0f :
				((getChildAt(0).getBottom() - getScrollY() - (getHeight() - getPaddingBottom())) < fadingEdges.fadingEdgeLength ?
					(getChildAt(0).getBottom() - getScrollY() - (getHeight() - getPaddingBottom())) / (float) fadingEdges.fadingEdgeLength : 1.0f);
			fadingEdges.draw(canvas, this, topStrength, bottomStrength);
		}
	}

	private void initHelpers(Context context, AttributeSet attrs) {
		fadingEdges = EdgeFader.create(this, context, attrs);
	}
}
