/*
 * Reloads the feed page the user switches to in the profile's pager.
 */
package unnamed;

import android.support.v4.view.ViewPager;

final class PageSelectListener extends ViewPager.SimpleOnPageChangeListener {
final SocialSourceFragment fragment;

PageSelectListener(SocialSourceFragment fragment) {
    super();
    this.fragment = fragment;
}

@Override
public final void onPageSelected(int position) {
    // Called with the new page index, such as 1 for the second tab.
    this.fragment.pagerAdapter.reloadPage(position);
}
}
