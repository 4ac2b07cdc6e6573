/*
 * Frame around one info bar's content, which the collapse animator resizes and crossfades into.
 * previousView and currentView hold the outgoing and incoming content during an animation and are
 * cleared at its end.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class InfoBarWrapper extends FrameLayout
{
	public InfoBarWrapper(Context context, InfoBar infoBar, View view)
    {
		super(context);
		this.infoBar = infoBar;
		this.gravity = Gravity.TOP;
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addContent(view);
    }

	final void addContent(View view)
    {
		// Content goes in at index 0 with top gravity, so a newly added view sits beneath any view
		// still present.
		addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
	}

	@Override
    public final boolean onInterceptTouchEvent(MotionEvent ev)
    {
    	// Touches are kept from the content while the bar's buttons are disabled.
    	return !infoBar.buttonsEnabled;
    }

	final InfoBar infoBar;
	View previousView;
	private final int gravity;
	View currentView;
}
