package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Builds one page fragment per entry of InterestSourcesFragment.tabs, passing that entry's source
 * kind, and labels each tab with the entry's title. Count and positions follow the static list, so
 * the list must be filled before the pager asks for pages.
 */
final class InterestSourcesPagerAdapter extends TabFragmentAdapter {
    final InterestSourcesFragment fragment;

    InterestSourcesPagerAdapter(InterestSourcesFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public final Fragment createFragment(int position) {
        return InterestSourcePageFragment.newInstance(InterestSourcesFragment.tabs.get(position).sourceType);
    }

    @Override
    public final int getCount() {
        return InterestSourcesFragment.tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return InterestSourcesFragment.tabs.get(position).title;
    }
}
