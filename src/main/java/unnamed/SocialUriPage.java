package unnamed;

import com.opera.android.R;
import android.content.Context;

/**
 * Feed page created by SocialPageFactory. It keeps its owner and inflates the
 * feed_section_controls layout.
 */
final class SocialUriPage extends FeedPage {
	final SocialPageFactory owner;

	@Override
	protected final int getLayoutId() {
		return R.layout.feed_section_controls;
	}

	SocialUriPage(SocialPageFactory owner, Context context, String query, String title, BaseToolbar toolbar, FeedKey key) {
		super(context, query, title, toolbar, key);
		// The owner is assigned after the base constructor has finished.
		this.owner = owner;
	}
}
