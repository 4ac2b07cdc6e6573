/*
 * Forwards a swipe-to-refresh gesture from a SwipeRefreshLayout to the activity's refresh method.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.opera.android.SocialBrowserActivity;

public final class ActivityRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
	final SocialBrowserActivity activity;

	@Override
	public final void onRefresh() {
		this.activity.refresh();
	}

	public ActivityRefreshCallback(SocialBrowserActivity activity) {
		this.activity = activity;
	}
}
