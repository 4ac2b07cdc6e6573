/*
 * Computes a flat, zero-height rectangle on screen for anchoring UI to the action bar. Its
 * horizontal extent comes from the anchor view when there is one, otherwise from the bar's own
 * bounds, and its vertical position sits one omnibar height above the bar's bottom edge.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.Rect;
import android.view.View;

import com.opera.android.bar.ActionBar;

public final class ActionBarAnchorRect implements AnchorRectProvider {
	private final ActionBar bar;
	private final View anchorView;
	private final int rightInset;
	private final int bottomMargin;
	private Rect cachedBounds;

	public ActionBarAnchorRect(ActionBar bar, View view) {
		// The byte argument only picks the private constructor, which fixes the right inset at 0.
		this(bar, view, (byte) 0);
	}

	@Override
	public final Rect getAnchorRect() {
		// Without an anchor view, the Rect from the previous call is reused. On a first call the
		// bar's bounds are used.
		if (anchorView != null) {
			cachedBounds = ViewFinder.getBoundsOnScreen(anchorView);
			cachedBounds.right -= rightInset;
		}
		final Rect rect = ViewFinder.getBoundsOnScreen(bar);
		if (cachedBounds == null) {
			cachedBounds = new Rect(rect);
		}
		// Top and bottom are both set to the same value, so the height is zero. For example, a bar
		// bottom of 1200 px with an omnibar height of 144 px gives top = bottom = 1056.
		cachedBounds.bottom = rect.bottom - bottomMargin;
		cachedBounds.top = cachedBounds.bottom;
		return cachedBounds;
	}

	private ActionBarAnchorRect(ActionBar bar, View anchorView, byte b) {
		this.bar = bar;
		this.anchorView = anchorView;
		rightInset = 0;
		bottomMargin = bar.getResources().getDimensionPixelSize(R.dimen.omnibar_height);
	}
}
