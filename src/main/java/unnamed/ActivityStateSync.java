/*
 * Runnable that copies the feed controller's current scroll listener onto the page factory. On the
 * first assignment, it also attaches that listener to every page the factory already holds.
 */
package unnamed;

import com.opera.android.SocialBrowserActivity;
import android.support.v7.widget.RecyclerView;

public final class ActivityStateSync implements Runnable {
	final SocialBrowserActivity activity;
	final FeedPageFactory source;

	@Override
	public final void run() {
		// While the activity has no feed controller yet, the run does nothing and the factory
		// keeps its old listener.
		if (SocialBrowserActivity.getFeedController(activity) != null) {
			FeedPageFactory source = this.source;
			RecyclerView.OnScrollListener feedListener = SocialBrowserActivity.getFeedController(activity).scrollListener;

			if (feedListener != source.feedListener) {
				// Existing pages are updated only when the factory had no listener before. A later
				// replacement is stored on the factory, but the existing pages are not updated.
				if (source.feedListener == null) {
					for (SocialFeedTabPage page : source.pages.values()) {
						page.setFeedListener(feedListener);
					}
				}
				source.feedListener = feedListener;
			}
		}
	}

	public ActivityStateSync(SocialBrowserActivity activity, FeedPageFactory source) {
		this.activity = activity;
		this.source = source;
	}
}
