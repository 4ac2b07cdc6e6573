/*
 * Feed pager page that shows a tab strip over a view pager of news feed fragments. On first use
 * createView fills the static tab list with the Following and Me entries, then inflates the
 * dashboard layout. It gives the pager a NewsfeedTabAdapter and links the tab strip to it, so the
 * tabs take the adapter's titles. The other FeedPagerPage calls do nothing, getFeedKey returns
 * null and hasContent reports false.
 */
package unnamed;

import com.opera.android.R;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

public final class NewsfeedTabsPage implements FeedPagerPage {
    /**
     * Shared by every instance and read by NewsfeedTabAdapter; createView adds entries only while
     * it is empty.
     */
    static final List<NewsfeedTabInfo> tabInfos = new ArrayList<>();

    String title;
    private FragmentManager fragmentManager;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public NewsfeedTabsPage(FragmentManager fm) {
        fragmentManager = fm;
        title = AppServices.getContext().getString(R.string.newsfeed_page_title);
    }

    @Override
    public final View createView(LayoutInflater inflater, final ViewGroup parent) {

        // The emptiness check keeps repeated createView calls from adding the two tabs again. The
        // order of adding is the pager order, with Following first.
        if (tabInfos.isEmpty()) {
            tabInfos.add(new NewsfeedTabInfo(
                    AppServices.getContext().getString(R.string.dashboard_fragment_following_tab),
                    NewsfeedTabType.FOLLOW));
            tabInfos.add(new NewsfeedTabInfo(
                    AppServices.getContext().getString(R.string.dashboard_fragment_me_tab),
                    NewsfeedTabType.ME));

        }

        // With a non-null parent this call attaches the layout to the parent and returns the
        // parent, not the layout root; ViewFinder searches the returned view in either case.
        View view = inflater.inflate(R.layout.fragment_dashboard, parent);
        tabLayout = (TabLayout) ViewFinder.findView(view, R.id.tab_layout);
        viewPager = (ViewPager) ViewFinder.findView(view, R.id.dashboard_view_pager);
        viewPager.setAdapter(new NewsfeedTabAdapter(this, fragmentManager));
        tabLayout.setupWithViewPager(viewPager);
        // b() here is a read of the tabs (its value unused), not removeAllTabs: the tabs made from the
        // pager's titles stay.
        tabLayout.getTabCount();

        return view;
    }

    /**
     * Always false, so NewsfeedTab.isSelected always reports the tab as disabled.
     */
    public static boolean isEnabled() {
        return false;
    }

    @Override
    public final void setActive(boolean active) {
    }

    @Override
    public final void addListener(RecyclerView.OnScrollListener feedListener) {
    }

    @Override
    public final void load() {
    }

    @Override
    public final void onSelected() {
    }

    @Override
    public final void onDeselected() {
    }

    @Override
    public final FeedKey getFeedKey() {
        return null;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean hasContent() {
        return false;
    }
}
