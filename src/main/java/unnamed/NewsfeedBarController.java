/*
 * Controls the social bottom navigation bar shown over the news feed. The constructor registers
 * its listener objects with the tab model, the navigation bar and the comment repository, and
 * those listeners call back into updateVisibility and slide. updateVisibility decides whether the
 * bar is shown from the suspended flag, the current tab's start-page state, seenArticles and the
 * category index of the tab's URL. It then reports the bar's height, or 0, to the category
 * provider. seenArticles is shared with the scroll and tab-removal listeners.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.opera.android.bar.SocialBottomNavigationBar;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.HashSet;
import java.util.Set;
import android.support.v7.widget.RecyclerView;

public final class NewsfeedBarController extends ArticleObserver {

    final CategoryProvider categories;

    public final TabModel tabs;

    public final CommentRepository feed;

    public final SocialBottomNavigationBar navigationBar;

    public final TabObserver2 tabListener = new NewsfeedTabListener(this);

    public final TabModelObserver tabRemovedListener = new TabRemovedListener(this);

    public final RecyclerView.OnScrollListener scrollListener = new FeedScrollListener(this);

    public final IndexCallback categoryListener = new CategorySelectedListener(this);

    public final MessageStatusListener loadListener = new FeedLoadListener(this);

    /**
     * While true, updateVisibility hides the bar whatever the tab state is. Changing this field
     * has no visible effect until updateVisibility runs again.
     */
    public boolean suspended = false;

    private final DashboardService service;

    // Tabs that were scrolled far enough to keep the bar shown.
    final Set<Tab2> seenArticles = new HashSet<>();

    public NewsfeedBarController(CategoryProvider categoryProvider, TabModel tabModel, CommentRepository commentRepository, SocialBottomNavigationBar socialBottomNavigationBar, DashboardService dashboardService) {
        this.categories = categoryProvider;
        this.tabs = tabModel;
        this.feed = commentRepository;
        this.navigationBar = socialBottomNavigationBar;
        this.service = dashboardService;
        // The listeners are registered here, so they can fire as soon as construction finishes.
        this.tabs.addTabObserver(this.tabListener);
        this.tabs.addObserver(this.tabRemovedListener);
        this.navigationBar.listeners.add(this.categoryListener);
        this.feed.commentListeners.add(this.loadListener);
    }

    @Override
    public final void onArticleChanged(Article article, Article oldArticle, TabOpenSource tabOpenSource, int position) {
        // Any article change, show or hide recomputes the bar's visibility.
        updateVisibility();
    }

    @Override
    public final void onShow() {
        updateVisibility();
    }

    @Override
    public final void onHide() {
        updateVisibility();
    }

    final void updateVisibility() {
        boolean visible = true;
        CategoryManager.getInstance();
        // The bar item found by that id is shown only when CategoryManager has a category named
        // "video"; otherwise it is set to GONE.
        boolean hasVideo = CategoryManager.findCategory("video") != null;
        int videoVisibility = hasVideo ? View.VISIBLE : View.GONE;
        ViewFinder.findById(this.navigationBar, 2131493868).setVisibility(videoVisibility);
        if (this.suspended) {
            visible = false;
        } else if (!this.tabs.currentTab.isStartPage() || !this.seenArticles.contains(this.tabs.currentTab)) {
            int index = this.categories.getIndex(this.tabs.currentTab.getUrl());
            // Index 0 or NONE hides the bar; for example, a URL that maps to index 0 gives GONE.
            if (index == 0 || index == NavigationCategory.NONE) {
                visible = false;
            }
        }
        this.navigationBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The provider receives the bar's height when the bar is visible, or 0 otherwise.
        // getHeight still returns 0 if the bar has not been laid out yet.
        this.categories.setCurrent(this.navigationBar.getVisibility() == View.VISIBLE ? this.navigationBar.getHeight() : 0);
    }

    /**
     * slide(true) translates the bar from its height down at 0, so it slides up into place;
     * slide(false) moves it from 0 to its height. Each slide lasts 300 ms, and updateVisibility
     * runs when it ends.
     */
    public final void slide(boolean toBottom) {
        float from = 0.0f;
        float height = toBottom ? 0.0f : (float) this.navigationBar.getHeight();
        if (toBottom) {
            from = (float) this.navigationBar.getHeight();
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, from, height);
        translateAnimation.setDuration(300L);
        translateAnimation.setAnimationListener(new SlideAnimationListener(this));
        this.navigationBar.setAnimation(translateAnimation);
        this.navigationBar.animate();
    }
}
