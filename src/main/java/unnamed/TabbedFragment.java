/*
 * Base for toolbar fragments whose content is a tab strip over a ViewPager. onCreateView inflates
 * the tab layout into the base contentContainer and keeps the tabs, pager and container views.
 * Subclasses supply the pager adapter and call setupViewPager once those views exist.
 */
package unnamed;

import com.opera.android.R;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class TabbedFragment extends BaseToolbarFragment {

    protected TabLayout tabLayout;

    protected ViewPager viewPager;

    protected FrameLayout container;

    protected TabbedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        // Passing contentContainer as root attaches the layout to it, which is why the views below
        // are found from the base view.
        inflater.inflate(R.layout.fragment_main_content_tabs, contentContainer);
        tabLayout = (TabLayout) ViewFinder.find(superView, R.id.tabs);
        viewPager = (ViewPager) ViewFinder.find(superView, R.id.pager);

        // this. is needed because the container parameter shadows the field.
        this.container = (FrameLayout) ViewFinder.find(superView, R.id.container);

        return superView;
    }

    public abstract TabFragmentAdapter createPagerAdapter();

    protected final void setupViewPager() {
        // The adapter is set before the tab strip is linked, since setupWithViewPager builds its
        // tabs from the pager's adapter.
        viewPager.setAdapter(createPagerAdapter());
        // clear any page transformer and restore the default children drawing order
        viewPager.setPageTransformer(false, null);
        tabLayout.setupWithViewPager(viewPager);
    }
}
