/*
 * Shows one subscribable news feed for a FeedKey and drives the shared toolbar views while it is
 * visible. onShow collapses the toolbar to get its FindBarViews, sets the title, decides whether
 * the subscribe action button is visible, wires both click listeners, loads the feed and registers
 * with AppInfo for category changes. onHide undoes each of these steps and expands the toolbar
 * again. Between the two calls the feed callbacks keep the subscribe button's text and selected
 * state in step with AppInfo.isSubscribed. Back and select actions are forwarded to the FeedView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

import java.util.List;

public class FeedPage implements Page, CategoryChangeListener {
    final FeedKey category;
    final String title;
    private final String id;
    /**
     * This listener goes to the toolbar's close listener and onClickUnsubscribe to its action
     * listener; both are created once and reused on every show.
     */
    private View.OnClickListener onClickSubscribe = new SubscribeClickListener(this);
    private View.OnClickListener onClickUnsubscribe = new UnsubscribeClickListener(this);
    private final View rootView;
    /**
     * True only until the first onShow, so only the first setFeed call gets true.
     */
    private boolean firstShow = true;
    private final FeedView feedView;
    /**
     * Non-null only between onShow and onHide; updateSubscribeButton does nothing while it is
     * null.
     */
    private FindBarViews feedListener;
    final Context context;
    private final BaseToolbar pageProvider;

    public FeedPage(Context context, String id, String title, BaseToolbar pageProvider, FeedKey key) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.pageProvider = pageProvider;
        this.category = key;
        // getLayoutId is overridable and is called from this constructor, so an override runs
        // before any subclass fields are initialised.
        this.feedView = (FeedView) LayoutInflater.from(context).inflate(this.getLayoutId(), null);
        this.rootView = AppInfo.wrapView(this.feedView);
    }

    protected int getLayoutId() {
        return 2130903182;
    }

    @Override
    public final void onShow() {
        boolean showAction = true;
        // collapse returns the toolbar views this page drives; onHide calls expand to restore the
        // toolbar.
        this.feedListener = pageProvider.collapse();
        this.feedListener.setCloseListener(this.onClickSubscribe);
        this.feedListener.label.setText(this.title);
        FindBarViews views = feedListener;
        // The action button is hidden when the type is null, for BUZZWORD, and for a TOPIC whose
        // key CategoryManager cannot find; for example, a TOPIC with a known key keeps it visible.
        if (category.type == null) {
            showAction = false;
        } else {
            switch (category.type) {
                case BUZZWORD:
                    showAction = false;
                    break;
                case TOPIC:
                    CategoryManager.getInstance();
                    if (CategoryManager.findCategory(category.key) == null) {
                        showAction = false;
                    }
                    break;
            }
        }

        views.actionView.setVisibility(showAction ? View.VISIBLE : View.GONE);
        this.feedListener.setActionListener(this.onClickUnsubscribe);
        this.feedView.setFeed(this.category, this.firstShow);
        this.firstShow = false;
        if (this.feedListener != null) {
            this.feedListener.label.setText(this.title);
        }

        this.updateSubscribeButton();
        this.rootView.setVisibility(View.VISIBLE);
        this.feedView.activate();
        // Category change callbacks arrive only while the page is shown, because onHide removes
        // this listener again.
        AppInfo.addListener(this);
        NewsEventLogger.getInstance().subscribable = true;
    }

    /**
     * Sets the button text and selected state from the current subscription state, so subscribe
     * and unsubscribe events both end up here.
     */
    private void updateSubscribeButton() {
        if (this.feedListener != null) {
            FindBarViews views = this.feedListener;
            boolean subscribed = AppInfo.isSubscribed(category);
            views.actionView.setText(subscribed ? 2131296911 : 2131296910);
            views.actionView.setSelected(subscribed);
        }

    }

    @Override
    public final void onHide() {
        this.rootView.setVisibility(View.GONE);
        // Detaching both listeners keeps toolbar clicks from reaching this page while it is
        // hidden.
        if (this.feedListener != null) {
            this.feedListener.setCloseListener(null);
            this.feedListener.setActionListener(null);
            this.feedListener = null;
        }

        pageProvider.expand();
        AppInfo.removeListener(this);
        NewsEventLogger.getInstance().subscribable = false;
    }

    @Override
    public final View getView() {
        return this.rootView;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getTag() {
        return this.id;
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final void onResume() {
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("screen_enter")
                .put("destination", "home_subscribable_page")
                .put("category_code", this.category.key)
                .put("category_type", category.type)
                .build());
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final boolean isClosable() {
        return false;
    }

    /**
     * Back is claimed only while a refresh is pending, and onBack then asks the feed to reload.
     */
    @Override
    public final boolean canGoBack() {
        return this.feedView.refreshPending;
    }

    @Override
    public final void onBack() {
        this.feedView.requestReload();
    }

    /**
     * Selected means scrolled to the top; onSelect and onDestroy both scroll back there.
     */
    @Override
    public final boolean isSelected() {
        return this.feedView.isAtTop();
    }

    @Override
    public final void onSelect() {
        this.feedView.scrollToTop();
    }

    @Override
    public final void onDestroy() {
        this.feedView.scrollToTop();
    }

    @Override
    public final void onFeedEvent(FeedKey key, String feedName) {
        // Events for other feeds are ignored; only a matching key refreshes the button.
        if (key.equals(this.category)) {
            this.updateSubscribeButton();
        }

    }

    @Override
    public final void onFeedRemoved(FeedKey key, String feedName) {
        if (key.equals(this.category)) {
            this.updateSubscribeButton();
        }

    }

    @Override
    public final void onFeedProgress(FeedKey key, int current, int total) {
    }

    /**
     * Any category list update refreshes the button, whatever the categories are.
     */
    @Override
    public final void onFeedsUpdated(List<NewsCategory> categories) {
        this.updateSubscribeButton();
    }
}
