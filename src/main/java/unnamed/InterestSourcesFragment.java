/*
 * Tabbed screen for adding interests: a pager with one page per entry in the static tabs list,
 * each built by InterestSourcesPagerAdapter from that entry's source kind. onCreate fills the list
 * on first use with topics, feeds, people and twitter feeds under localized titles. onCreateView
 * then sets up the pager, and onViewCreated sets the toolbar title.
 */
package unnamed;

import com.opera.android.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class InterestSourcesFragment extends TabbedFragment {
    private TabFragmentAdapter pagerAdapter;
    /**
     * Static, so every instance shares it and it outlives recreation; the isEmpty check fills it
     * once, and its titles stay in the language used for that first fill.
     */
    final static List<SourceTab> tabs = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before onCreateView, because setupViewPager reads the list through the adapter.
        if (tabs.isEmpty()) {
            tabs.add(new SourceTab(getContext().getResources().getString(R.string.social_tabs_topics_label), InterestSourceType.INTEREST_SOURCE_TOPIC));
            tabs.add(new SourceTab(getContext().getResources().getString(R.string.social_tabs_feeds_label), InterestSourceType.INTEREST_SOURCE_PUBLISHER));
            tabs.add(new SourceTab(getContext().getResources().getString(R.string.social_tabs_people_label), InterestSourceType.INTEREST_SOURCE_PEOPLE));
            tabs.add(new SourceTab(getContext().getResources().getString(R.string.social_tabs_twitter_label), InterestSourceType.INTEREST_SOURCE_TWITTER_FEEDS));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        setupViewPager();
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        toolbar.setTitle(getResources().getString(R.string.title_add_interests));
    }

    @Override
    public final TabFragmentAdapter createPagerAdapter() {
        // Uses the child fragment manager, so the page fragments belong to this fragment.
        pagerAdapter = new InterestSourcesPagerAdapter(this, getChildFragmentManager());
        return pagerAdapter;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public static InterestSourcesFragment newInstance() {
        InterestSourcesFragment fragment = new InterestSourcesFragment();
        Bundle args = new Bundle();
        // Only the title is set; the tabs come from the static list rather than the arguments.
        args.putInt("title", R.string.title_add_interests);
        fragment.setArguments(args);
        return fragment;
    }
}
