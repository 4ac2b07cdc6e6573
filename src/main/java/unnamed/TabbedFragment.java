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
        // Attached directly to contentContainer; the tab, pager and container views are then found
        // through superView.
        inflater.inflate(R.layout.fragment_main_content_tabs, contentContainer);
        tabLayout = (TabLayout) ViewFinder.find(superView, R.id.tabs);
        viewPager = (ViewPager) ViewFinder.find(superView, R.id.pager);

        this.container = (FrameLayout) ViewFinder.find(superView, R.id.container);

        return superView;
    }

    public abstract TabFragmentAdapter createPagerAdapter();

    /**
     * Must run after onCreateView, since it uses viewPager and tabLayout; the adapter is set
     * before the tabs are linked to the pager.
     */
    protected final void setupViewPager() {
        viewPager.a(createPagerAdapter());
        ViewPager pager = viewPager;
        // clear any page transformer and restore the default children drawing order
        if (Build.VERSION.SDK_INT >= 11) {
            // Remembered so the pager is refreshed through b() only when a transformer was
            // actually removed.
            boolean hadTransformer = pager.f != null;
            pager.f = null;
            if (Build.VERSION.SDK_INT >= 7) {
                if (pager.g == null) {
                    // The reflective method is looked up once and kept in pager.g for later calls.
                    try {
                        pager.g = ViewGroup.class.getDeclaredMethod("setChildrenDrawingOrderEnabled", boolean.class);
                    } catch (NoSuchMethodException ex) {
                        Log.e("ViewPager", "Can't find setChildrenDrawingOrderEnabled", ex);
                    }
                }
                // If the lookup failed, g is still null, and the resulting exception is caught and
                // logged here.
                try {
                    pager.g.invoke(pager, false);
                } catch (Exception ex) {
                    Log.e("ViewPager", "Error changing children drawing order", ex);
                }
            }
            pager.h = 0;
            if (hadTransformer) {
                pager.b();
            }
        }
        tabLayout.a(viewPager);
    }
}
