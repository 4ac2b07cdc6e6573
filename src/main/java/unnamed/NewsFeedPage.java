/*
 * Page hosting the news feed pager, driven by a shared feed presenter. The constructor inflates
 * the view through createNewsFeedView and then stores the indicator, adapter, pager, header and
 * empty view in the presenter and registers it for events. Later page events go to the presenter:
 * back reloads the current feed and select queues the feed the default-page setting names.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.widget.PageIndicatorContainerLayout;

public class NewsFeedPage implements Page {

    private final String tag;
    private final String title;
    private final ViewGroup view;
    protected final FeedPresenter state;
    private final SettingsManager settings;

    public NewsFeedPage(BaseBrowserActivity activity, String tag, FeedPresenter state, SettingsManager settings) {
        this.tag = tag;
        this.state = state;
        this.settings = settings;
        title = activity.getResources().getString(2131296420);
        // createNewsFeedView reads settings, assigned just above; moving that assignment below
        // this call would make it throw.
        view = createNewsFeedView(activity);
        FeedPresenter presenter = this.state;
        BaseBrowserActivity context = (BaseBrowserActivity) view.getContext();

        // Unlike createNewsFeedView, this reads the flag from the global settings service, not
        // from the settings argument.
        boolean enableNewsfeed = AppServices.getSettings().getBoolean("enable_newsfeed");
        // When the presenter is disabled the indicator is hidden and presenter.indicator stays
        // unassigned, so onShow and the tab setup below check enabled before using it.
        if (presenter.enabled) {
            presenter.indicator = (PageIndicatorContainerLayout) ViewFinder.findView(view, 2131493892);
        } else {
            ViewFinder.findView(view, 2131493892).setVisibility(View.GONE);
        }

        // The adapter is created first because the pager is given it two lines below.
        presenter.feedAdapter = new FeedPagerController(presenter.createAdapter(context, enableNewsfeed));
        presenter.pager = (ViewPager) view.findViewById(2131493530);
        presenter.pager.setAdapter(presenter.feedAdapter);
        presenter.feedBar = new FeedHeader((ViewGroup) presenter.container.findViewById(2131493682), presenter.currentFeed());
        presenter.emptyView = presenter.createView(context);
        presenter.pager.addOnPageChangeListener(new FeedPageChangeListener(presenter));

        if (presenter.enabled) {
            // setupWithViewPager needs the pager that got its adapter above, so this block must
            // stay after setAdapter.
            TabLayout tabLayout = (TabLayout) presenter.indicator.findViewById(2131493894);
            tabLayout.setupWithViewPager(presenter.pager);
            if (enableNewsfeed) {
                presenter.indicator.findViewById(2131493893).setOnClickListener(new AddSubscriptionClickListener(presenter));
            }
        }

        // needsReload takes one account provider's signed-in state at construction; nothing here
        // updates it later.
        presenter.needsReload = AppServices.getAccountManager().getProvider(AccountType.TWITTER).isSignedIn();

        AppInfo.addListener(presenter);

        EventBus.registerScoped(new FeedEventSubscriber(presenter, (byte) 0), EventScope.Main);

        if (this.view.findViewById(2131493512) != null) {
            this.view.findViewById(2131493512).setVisibility(View.GONE);
        }
    }

    /**
     * Runs from the constructor, so an override runs before any subclass fields are initialised.
     */
    protected ViewGroup createNewsFeedView(Context context) {
        // Inflates with no parent and wraps the result; indicator visibility follows
        // enable_newsfeed in the settings passed in.
        ViewGroup view = (ViewGroup) AppInfo.wrapView(LayoutInflater.from(context).inflate(2130903237, null));

        boolean enabled = settings.getBoolean("enable_newsfeed");
        ((PageIndicatorContainerLayout) ViewFinder.findView(view, 2131493892)).setVisibility(enabled ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public final void onShow() {
        view.setVisibility(View.VISIBLE);
        if (state.enabled) {
            state.indicator.updateNewsfeedVisibility(state.model.currentTab);
        }
        state.container.setVisibility(View.VISIBLE);
        // Reloads the current pager item; onHide hides that same item, so the two calls pair up.
        state.feedAdapter.reloadPage(state.pager.getCurrentItem());
    }

    @Override
    public final void onHide() {
        state.feedAdapter.hidePage(state.pager.getCurrentItem());
        state.container.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final void onResume() {
        state.show();
    }

    @Override
    public final void onPause() {
        // Clears the resumed state and the pending feed and deactivates the header before redrawing it.
        state.pause();
        state.pendingFeed = null;
        FeedHeader feedBar = state.feedBar;
        feedBar.active = false;
        feedBar.refresh();
    }

    @Override
    public final boolean isClosable() {
        return true;
    }

    @Override
    public final boolean canGoBack() {
        return state.feedAdapter.isContentLoaded(state.pager.getCurrentItem());
    }

    @Override
    public final void onBack() {
        // With no pages there is no feed key to look up, so back does nothing; otherwise a reload
        // request for the current feed is posted.
        if (state.getAdapter().pages.size() != 0) {
            FeedKey feedKey = state.feedAdapter.getFeedKeyAt(state.pager.getCurrentItem());
            EventBus.post(new FeedRequestParams(feedKey, RefreshTrigger.RELOAD_KEY));
        }
    }

    @Override
    public final boolean isSelected() {
        // Selected means the presenter shows the feed named by the default-page setting.
        return state.isFeedSelected(settings.getDefaultFeedsPage());
    }

    @Override
    public final void onSelect() {
        FeedsPage defaultPage = settings.getDefaultFeedsPage();
        // Example: NEWS_FEED queues the main feed and SPEED_DIAL queues speed dials; any other
        // value leaves the selection as it is.
        switch (defaultPage) {
            case NEWS_FEED:
                state.selectFeedLater(FeedConfig.MAIN_FEED);
                break;
            case SPEED_DIAL:
                state.selectFeedLater(FeedConfig.SPEED_DIALS);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        state.notifyCurrentPage();
    }
}
