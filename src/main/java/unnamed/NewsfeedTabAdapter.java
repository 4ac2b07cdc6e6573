/*
 * Pager adapter that builds its pages from the static NewsfeedTabsPage.tabInfos list. Each page is
 * a new NewsFeedFragment whose arguments carry the tab's type under the "type" key, and the page
 * count and titles come from the same list. NewsfeedTabsPage.createView fills that list, so it
 * must run before the pager asks for pages.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

//tabs adapter only contain Followed & Me
final class NewsfeedTabAdapter extends FragmentStatePagerAdapter {
    final NewsfeedTabsPage page;

    NewsfeedTabAdapter(NewsfeedTabsPage newsfeedTabsPage, FragmentManager fm) {
        super(fm);
        page = newsfeedTabsPage;
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putSerializable("type", NewsfeedTabsPage.tabInfos.get(position).type);
        return Fragment.instantiate(AppServices.getContext(), NewsFeedFragment.class.getName(), args);
    }

    @Override
    public final int getCount() {
        return NewsfeedTabsPage.tabInfos.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return NewsfeedTabsPage.tabInfos.get(position).title;
    }
}
