/*
 * A ListView that first draws its children, then paints a divider between each pair of adjacent
 * visible children carrying the required boolean tags, then overlays fading edges. Both helpers
 * are built from the view's attributes in initHelpers. The fader also supplies the fade length the
 * list reports.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import unnamed.EdgeFader;
import unnamed.ListViewDividers;

public class FadingListView extends ListView {
	private EdgeFader fadingEdges;
	private ListViewDividers dividers;
	private boolean scrollBarsSuppressed;

	public FadingListView(Context context) {
		super(context);
		initHelpers(context, null);
	}

	public FadingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHelpers(context, attrs);
	}

	public FadingListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHelpers(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first so dividers and fades are painted over them.
		super.dispatchDraw(canvas);
		if (this.dividers != null) {
			ListViewDividers dividers = this.dividers;
			int childCount = dividers.listView.getChildCount();
			int paddingLeft = dividers.listView.getPaddingLeft();
			int paddingRight = dividers.listView.getPaddingRight();
			// The divider height is split around the child's bottom, with the odd pixel below: a
			// height of 3 gives 1 above and 2 below.
			int above = dividers.dividerHeight / 2;
			int below = dividers.dividerHeight % 2 == 0 ? above : above + 1;
			for (int index = 0; index < childCount; index++) {
				View child = dividers.listView.getChildAt(index);
				View next = index + 1 < childCount ? dividers.listView.getChildAt(index + 1) : null;
				// Draw a divider below a child marked with the first id when the next child is marked with the second
				if (ListViewDividers.readBooleanTag(child, 2131492895) && next != null && ListViewDividers.readBooleanTag(next, 2131492894)) {
					int bottom = child.getBottom();
					// The divider spans the width inside the list's left and right padding.
					canvas.drawRect(paddingLeft, bottom - above, canvas.getWidth() - paddingRight, bottom + below, dividers.dividerPaint);
				}
			}
		}
		if (fadingEdges != null) {
			// The fade uses the list's own top and bottom edge strengths.
			fadingEdges.draw(canvas, this, getTopFadingEdgeStrength(), getBottomFadingEdgeStrength());
		}
	}

	@Override
	public int getVerticalFadingEdgeLength() {
		// Reports the fader's length instead of the view's own setting.
		return fadingEdges.fadingEdgeLength;
	}

	private void initHelpers(Context context, AttributeSet attrs) {
		fadingEdges = EdgeFader.create(this, context, attrs);
		dividers = ListViewDividers.create(this, context, attrs);
	}

	@Override
	protected boolean awakenScrollBars() {
		// While scrollBarsSuppressed is set, each overload returns false and shows no scroll bars.
		return scrollBarsSuppressed ? false : super.awakenScrollBars();
	}

	@Override
	protected boolean awakenScrollBars(int startDelay) {
		return scrollBarsSuppressed ? false : super.awakenScrollBars(startDelay);
	}

	@Override
	protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
		return scrollBarsSuppressed ? false : super.awakenScrollBars(startDelay, invalidate);
	}
}
