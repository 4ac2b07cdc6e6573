/*
 * Builds the social variant of the browser activity on top of BaseBrowserActivity. It adds feed,
 * circle and message pages to the base tab providers. On phones it creates a NewsfeedBarController
 * that ties the bottom navigation bar to the tab manager and the dashboard news API. It routes
 * Back on the feed page to the newest entry that is not an operaui page. feedController is created
 * only on phones, so the pause, resume and destroy hooks check it for null. urlBuilder is set in
 * createTabProviders and must exist before isDialogShowing runs.
 */
package com.opera.android;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.opera.android.articles.ArticleOverlay;
import com.opera.android.bar.SocialBottomNavigationBar;
import com.opera.android.custom_views.PrivateFrameLayout;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.tabs.tabmenu.TabMenu;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.ActivityRefreshCallback;
import unnamed.ActivityStateSync;
import unnamed.AppServices;
import unnamed.AppInfo;
import unnamed.BaseToolbar;
import unnamed.BaseBrowserActivity;
import unnamed.DashboardPageFactory;
import unnamed.DashboardPageProvider;
import unnamed.DescriptorList;
import unnamed.FeedConfig;
import unnamed.FeedPageFactory;
import unnamed.FeedPresenter;
import unnamed.FragmentMode;
import unnamed.FragmentNavigationBuilder;
import unnamed.InitGate;
import unnamed.LayoutMode;
import unnamed.MainMenuHandler;
import unnamed.NewsfeedBarController;
import unnamed.NewsfeedTabFactory;
import unnamed.OmniLayoutListener;
import unnamed.PageProvider;
import unnamed.PermissionSettingsFragmentVariant;
import unnamed.PhoneToolbar;
import unnamed.SettingsManager;
import unnamed.ShareUriCodec;
import unnamed.SocialBrowserRefreshTask;
import unnamed.SocialBrowserToolbar;
import unnamed.SocialFeedCardFactory;
import unnamed.SocialMenuController;
import unnamed.SocialNavigator;
import unnamed.SocialPageFactory;
import unnamed.SubscribablePageFactory;
import unnamed.Tab2;
import unnamed.TabletUiFactory;
import unnamed.UrlUtils;
import unnamed.ViewFinder;

public class SocialBrowserActivity extends BaseBrowserActivity {
	/**
	 * Fixed order: feed, circle, message keys from FeedConfig.
	 */
	private static final List<String> socialTabIds;
	private static final String defaultTag = null;
	private ShareUriCodec urlBuilder;
	public NewsfeedBarController feedController;
	/** The news pager's page under the app's scheme, which the bottom navigation's news button opens. */
	public String dashboardName = "dashboard";

	public static String applyOrientation() {
		return defaultTag;
	}

	public static List<String> dispatchPendingIntents() {
		return socialTabIds;
	}

	public static ShareUriCodec getUrlBuilder(SocialBrowserActivity a) {
		return a.urlBuilder;
	}

	public static NewsfeedBarController getFeedController(SocialBrowserActivity a) {
		return a.feedController;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the base setup already reads the classic layout on tablets.
		if(AppServices.getSettings().isTablet()) {
			AppServices.getSettings().putInt("app_layout", LayoutMode.CLASSIC.ordinal());
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	protected final int getLayoutId() {
		return 2130903420;
	}

	@Override
	protected final void inflateToolbarStub() {
		ViewStub stub = (ViewStub)this.findViewById(2131493672);
		stub.setLayoutResource(2130903422);
		stub.inflate();
	}

	@Override
	protected final void setupLayout() {
		// Tablets keep feedController null and get no bottom bar.
		if(!AppServices.getSettings().isTablet()) {
			this.findViewById(2131493679).setVisibility(View.VISIBLE);
			SocialBottomNavigationBar navigationBar = (SocialBottomNavigationBar)ViewFinder.findActivityView(this, 2131493680);
			// Posted at gate 32 so the refresh runs only after InitGate opens that stage.
			this.feedController = new NewsfeedBarController(new SocialNavigator(this, (byte)0), this.tabManager, DashboardService.getInstance().newsFeedApi, navigationBar, DashboardService.getInstance());
			InitGate.post(new SocialBrowserRefreshTask(this), 32);
			// The feed pages get the bar's scroll listener now that it exists (the providers, made first, asked before).
			InitGate.post(new ActivityStateSync(this, (FeedPageFactory)this.getBrowserFragment().entries.get("feed")), 32);
		}

	}

	@Override
	protected final FeedPresenter createContentView(PrivateFrameLayout browserContainer) {
		return new SocialBrowserToolbar(this, browserContainer, this.commandLine, this.tabManager);
	}

	@Override
	protected final Map<String, PageProvider> createTabProviders() {
		Map<String, PageProvider> providers = super.createTabProviders();
		FeedPageFactory feedPageFactory = new FeedPageFactory(LayoutInflater.from(this), this, AppServices.getSavedPages());
		// The codec builds operaui URIs for the feed. isDialogShowing compares tab URLs against
		// them, so it works only after this line has run.
		this.urlBuilder = new ShareUriCodec("operaui", "feed");
		feedPageFactory.listener = this.urlBuilder;
		InitGate.post(new ActivityStateSync(this, feedPageFactory), 32);
		providers.put("feed", feedPageFactory);
		providers.put("circle", new SocialFeedCardFactory(this.getSupportFragmentManager(), this));
		providers.put("message", new NewsfeedTabFactory(this.getBrowserFragment().getChildFragmentManager(), this.getLayoutInflater()));
		return providers;
	}

	@Override
	protected final SubscribablePageFactory createTabProvider(BaseToolbar barController) {
		return new SocialPageFactory(this, this, barController);
	}

	@Override
	protected final DashboardPageProvider createHomepage() {
		FeedPresenter contentView = this.contentView;
		SettingsManager settings = AppServices.getSettings();
		AppServices.getSavedPages();
		return new DashboardPageFactory(this, contentView, settings);
	}

	@Override
	protected final BaseToolbar createBarController() {
		ViewGroup ov = (ViewGroup)ViewFinder.findActivityView(this, 2131493673);
		OmniLayoutListener layoutListener = this.menuHost.createCallback();
		AccountManager accountManager = AppServices.getAccountManager();
		PhoneToolbar barController = new PhoneToolbar(ov, this.tabManager, this.getToolbar(), this.tabDispatcher, layoutListener, accountManager);
		ActivityRefreshCallback callback = new ActivityRefreshCallback(this);
		barController.listeners.add(callback);
		return barController;
	}

	@Override
	protected final TabMenu createTabMenu() {
		TabMenu tabMenu = super.createTabMenu();
		// The menu is reshaped only once: atTop marks it done. The top bar gets a margin from a
		// theme attribute, and the secondary bar replaces the primary one.
		if(!tabMenu.atTop) {
			tabMenu.atTop = true;
			View topBar = tabMenu.findViewById(2131493913);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)topBar.getLayoutParams();
			tabMenu.tabSelector.onScroll(0.05F, -0.75F);
			params.topMargin = AppInfo.getDimensionFromAttr(tabMenu.getContext(), 2130772085);
			topBar.setLayoutParams(params);
			tabMenu.secondaryBar.setVisibility(View.VISIBLE);
			tabMenu.primaryBar.setVisibility(View.GONE);
			tabMenu.updateBottomMargin();
			tabMenu.requestLayout();
		}

		return tabMenu;
	}

	@Override
	protected final MainMenuHandler createViewHelper() {
		return new SocialMenuController(this, (byte)0);
	}

	@Override
	public final String getLabel(boolean defaultText) {
		// With false, the label is the feed page URI as a string rather than a text label.
		return defaultText?super.getLabel(true):this.isDialogShowing().toString();
	}

	@Override
	protected final ArticleOverlay getArticleOverlay() {
		ArticleOverlay articleOverlay = this.navigationController.getOrCreateOverlay(this.tabManager.currentTab, new TabletUiFactory((byte)0));
		articleOverlay.addListener(this.feedController);
		return articleOverlay;
	}

	@Override
	public final void onBrowserResume() {
		// Sliding in happens before the base resume, and sliding out after the base pause, so the
		// bar moves while the browser is still showing.
		if(this.feedController != null) {
			NewsfeedBarController feedController = this.feedController;
			feedController.slide(true);
			feedController.suspended = false;
		}

		super.onBrowserResume();
	}

	@Override
	public final void onBrowserPause() {
		super.onBrowserPause();
		if(this.feedController != null) {
			NewsfeedBarController feedController = this.feedController;
			feedController.slide(false);
			feedController.suspended = true;
		}

	}

	@Override
	protected final boolean tryGoBack(Tab2 tab) {
		boolean tabSwitched = true;
		// Non-internal URLs use the base back handling. Internal URLs other than the feed page
		// open the tab UI, and the method returns true.
		if(!tab.isInternalUrl()) {
			tabSwitched = super.tryGoBack(tab);
		} else {
			Uri dialogUri = Uri.parse(tab.getUrl());
			if(this.isDialogShowing().equals(dialogUri)) {
				DescriptorList descriptors = tab.getDescriptorList();
				int count = descriptors.size();

				// Go back to the newest entry that is not an operaui page.
				for(int i = count - 1; i >= 0; --i) {
					if(!UrlUtils.isOperaUiUrl(descriptors.get(i).getMimeType())) {
						// goBack gets count - i: with 4 entries whose newest non-operaui entry is
						// at index 2, it goes back 2.
						super.goBack(count - i);
						return true;
					}
				}

				// Every entry is an operaui page, so Back is not handled here.
				return false;
			}

			this.openTabUi();
		}

		return tabSwitched;
	}

	private Uri isDialogShowing() {
		// Builds the feed URI with a null tag; tryGoBack and getLabel compare or print it.
		return this.urlBuilder.buildUri(FeedConfig.FEED, defaultTag);
	}

	/** The bottom navigation's height as it shows now (0 when hidden). */
	public final void setCurrentCategory(int height) {
		this.setBottomPadding(height);
	}

	@Override
	public final void onLayoutReady() {
		// The settings fragment is tagged "settings" and replaces what the container holds, rather
		// than being added over it.
		FragmentNavigationBuilder builder = FragmentNavigationBuilder.create(new PermissionSettingsFragmentVariant(this.appComponent));
		builder.tag = "settings";
		builder.transition = FragmentMode.REPLACE;
		this.commitFragment(builder.build());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches the controller's four listeners from the feed, navigation bar and tab manager,
		// which outlive this activity.
		if(this.feedController != null) {
			NewsfeedBarController feedController = this.feedController;
			feedController.feed.commentListeners.remove(feedController.loadListener);
			feedController.navigationBar.listeners.remove(feedController.categoryListener);
			feedController.tabs.removeTabObserver(feedController.tabListener);
			feedController.tabs.removeObserver(feedController.tabRemovedListener);
		}

	}

	static {
		socialTabIds = Arrays.asList(new String[]{FeedConfig.FEED.key, FeedConfig.CIRCLE.key, FeedConfig.MESSAGE.key});
	}
}
