package unnamed;

import com.opera.android.SocialBrowserActivity;

/**
 * Hands every refresh request to the activity's refresh().
 */
public final class ActivityRefreshCallback implements RefreshListener {
	final SocialBrowserActivity activity;

	@Override
	public final void onRefresh() {
		this.activity.refresh();
	}

	public ActivityRefreshCallback(SocialBrowserActivity activity) {
		this.activity = activity;
	}
}
