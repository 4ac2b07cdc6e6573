package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;

/**
 * Feed page created by ExcludedFeedList. It keeps a link back to that list and inflates the
 * feed_section_controls layout.
 */
final class SocialFeedPage extends DefaultFeedPage {
	final ExcludedFeedList feed;

	@Override
	protected final int getLayoutId() {
		return R.layout.feed_section_controls;
	}

	SocialFeedPage(ExcludedFeedList feed,
				   LayoutInflater inflater,
				   FeedKey key,
				   String name, boolean isActive, boolean isRemovable) {
		// The list is stored after the base constructor has run, so it is not yet set while that
		// constructor executes.
		super(inflater, key, name, isActive, isRemovable);
		this.feed = feed;
	}
}
