/*
 * Screen that shows an article's comments as tabbed pages, one page per sort order. show() puts
 * the article and a title resource into the arguments and posts a navigation event. onCreate reads
 * the article back, onCreateView fills the tab list, and onViewCreated wires the pager, tab strip
 * and bottom bar. The tab list is static, so every instance shares it; it is filled only on the
 * first view creation in the process, and its titles keep the strings resolved at that moment.
 */
package unnamed;

import com.opera.android.R;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.bar.BottomCommentNavigationBar;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.List;

public final class ArticleCommentsFragment extends BaseToolbarFragment {
    static final List<TabItem> tabs = new ArrayList<>();
    Article article;
    private TabLayout tabLayout;
    BottomCommentNavigationBar navigationBar;
    private ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.article = (Article) getArguments().getParcelable("article");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(R.layout.comment_with_bottom_navigation_view, this.contentContainer);
        // Without this guard each new view would append another LATEST and HOT pair, and the pager
        // would show four, six or more tabs.
        if (tabs.isEmpty()) {
            tabs.add(new TabItem(AppServices.getContext().getString(R.string.comments_newly_title), FeedSort.LATEST));
            tabs.add(new TabItem(AppServices.getContext().getString(R.string.comments_popular_title), FeedSort.HOT));
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setNavigationIconRes(getResources().getColor(2131558703));
        // The bar must be found before the adapter is set, because the adapter copies this field
        // into each page it creates.
        this.navigationBar = (BottomCommentNavigationBar) ViewFinder.find(v, R.id.bottom_navigation_bar);
        this.navigationBar.setVisibility(View.VISIBLE);
        this.tabLayout = (TabLayout) ViewFinder.find(v, R.id.tab_layout);
        this.viewPager = (ViewPager) ViewFinder.find(v, R.id.viewpager);
        // The adapter reads the static tabs and this fragment's article and bar, so both must be
        // ready by this point.
        this.viewPager.setAdapter(new CommentsPagerAdapter(this, getChildFragmentManager()));
        this.tabLayout.setupWithViewPager(this.viewPager);
        // b() here is a read of the tabs (its value unused), not removeAllTabs: the tabs made from the
        // pager's titles stay.
        this.tabLayout.getTabCount();
    }

    public static void show(Article article) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("article", article);
        arguments.putInt("title", R.string.comments_mc_sdk_column_title);
        ArticleCommentsFragment commentsFragment = new ArticleCommentsFragment();
        commentsFragment.setArguments(arguments);
        EventBus.post(new FragmentNavigation(commentsFragment));
    }
}
