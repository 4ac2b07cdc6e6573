/*
 * Feed page for a social profile tab; it keeps its adapter and supplies the profile's own page
 * layout.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;

final class SocialPage extends DefaultFeedPage {
    final SocialPagerAdapter adapter;

    SocialPage(SocialPagerAdapter adapter, LayoutInflater inflater, FeedKey key, String title, boolean multiSeparators, boolean animateListVertically) {
        super(inflater, key, title, multiSeparators, animateListVertically);
        this.adapter = adapter;
    }

    @Override
    protected final int getLayoutId() {
        // Only the layout differs from the default page.
        return R.layout.fragment_social_source_page;
    }
}
