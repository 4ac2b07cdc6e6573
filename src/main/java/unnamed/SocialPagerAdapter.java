/*
 * Pager adapter for the profile's feed tabs; for each key and title in the pages map it builds a
 * SocialPage.
 */
package unnamed;

import android.view.LayoutInflater;

import java.util.Map;

final class SocialPagerAdapter extends FeedPagerAdapter {
    final SocialSourceFragment fragment;

    SocialPagerAdapter(SocialSourceFragment fragment, LayoutInflater inflater, Map pages) {
        super(inflater, pages);
        this.fragment = fragment;
    }

    @Override
    protected final FeedPagerPage createPage(LayoutInflater inflater, FeedKey key, String title, boolean multiSeparators, boolean animateListVertically) {
        // The page gets this adapter, so it can reach the adapter and through it the fragment.
        return new SocialPage(this, inflater, key, title, multiSeparators, animateListVertically);
    }
}
