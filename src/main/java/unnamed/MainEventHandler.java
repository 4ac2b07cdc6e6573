/*
 * Event-bus subscriber that turns the browser's UI events into calls on the activity, its tab
 * manager, its bar controller or global services. Some handlers work through the bus: onShowHome
 * and onExternalLink post a RunnableHolder, which onRunnable handles by resetting the UI.
 * onSettingChanged posts a LayoutChangedEvent, which onLayoutChanged handles by saving the session
 * and restarting the browser.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.opera.android.PushedContentHandler;
import com.opera.android.browser.UrlMangler;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;
import com.squareup.otto.Subscribe;

final class MainEventHandler {
    final BaseBrowserActivity activity;
    /**
     * Each new-tab event replaces the value held here.
     */
    Runnable pendingRunnable;

    @Subscribe
    public final void onRunnable(RunnableHolder runnableHolder) {
        // The UI is reset even when the holder carries no action, so a bare RunnableHolder, as
        // onShowHome posts, only resets.
        resetUi();
        if (runnableHolder.action != null)
            runnableHolder.action.run();
    }

    private void resetUi() {
        // Pops every fragment screen (a form opened over another screen too), closes bar popups
        // and editing, then the menus, and hides the current content.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        activity.barController.hideFindInPage();
        activity.barController.setActionBarEnabled(true);
        activity.closeMenus();
        activity.hideCurrentContent();
    }

    @Subscribe
    public final void onOpenNewTab(OpenNewTabEvent event) {
        resetUi();
        // pendingRunnable is only stored here. When run, it returns the bar to its default mode and
        // collapses the bar.
        pendingRunnable = new ResetBarsRunnable(this);
        NavigationParamsBuilder navigationParamsBuilder =
                NavigationRequest.withUrl("");
        // The request has an empty URL and an External source. sameAsLastActive picks
        // SAME_AS_LAST_ACTIVE or PERSISTENT as its storage mode.
        navigationParamsBuilder.postDataPolicy = BrowserFlag.YES;
        navigationParamsBuilder.ownerState = TabOpenSource.External;
        navigationParamsBuilder.storageMode =
                event.sameAsLastActive ? TabPosition.SAME_AS_LAST_ACTIVE : TabPosition.PERSISTENT;
        navigationParamsBuilder.open();
    }

    @Subscribe
    public final void onLoadUrl(IntPairHolder intPairHolder) {
        // Goes forward when width equals MODE_TWO and back otherwise. height is the argument
        // passed to either call.
        if (intPairHolder.width == DisplayModeConstants.MODE_TWO)
            activity.goForward(intPairHolder.height);
        else
            activity.goBack(intPairHolder.height);
    }

    @Subscribe
    public final void onShowDialog(StringPair stringPair) {
        activity.showAddSearchEngineDialog(stringPair.first, stringPair.second);
    }

    @Subscribe
    public final void onShowToast(ValueHolder valueHolder) {
        // The toast is created once and reused.
        if (activity.toast == null)
            activity.toast = Toast.makeText(activity.getBaseContext(), activity
                    .getResources().getString(0x7f090154), Toast.LENGTH_SHORT);
        activity.toast.show();
    }

    @Subscribe
    public final void onSettingChanged(StringEvent stringEvent) {
        // Only these two keys are acted on and any other key is ignored. A layout change goes
        // through the bus to onLayoutChanged.
        if (stringEvent.key.equals("app_layout"))
            EventBus.post(new LayoutChangedEvent());
        else if (stringEvent.key.equals("enable_news_push_notification"))
            NewsBarService.checkConfig();
    }

    @Subscribe
    public final void onShowSettings(ShowSettingsEvent event) {
        activity.showSettings();
    }

    @Subscribe
    public final void onShowError(ViewHolder viewHolder) {
        activity.mainMenu.onMenuButtonClick(viewHolder.view);
    }

    @Subscribe
    public final void onOpenTabRequest(NavigationRequest params) {
        Tab2 tab = activity.tabManager.currentTab;
        // postDataPolicy, evaluated for the current tab, decides between creating a new tab and
        // loading the URL into the current one.
        boolean policyResult = params.postDataPolicy.evaluate(tab);
        SearchEngine searchEngine =
                SearchEngineManager.instance.currentEngine;
        // The text becomes a search URL unless isUrlInput accepts it, or replaceExisting is set
        // and the URL is mangled. For example, with replaceExisting false and text that isUrlInput
        // rejects, the current engine builds the URL.
        String url = (!params.replaceExisting ||
                !UrlMangler.isMangled(params.url)) && !UrlUtils.isUrlInput(params.url)
                ? searchEngine.buildSearchUrl(params.url)
                : params.url;
        Tab2 newTab;
        if (policyResult) {
            Tab2 anchorTab;
            // 0x80000000 (Integer.MIN_VALUE) means no index was requested, so tabPosition picks
            // the anchor from the current tab. Any other value picks the tab at that index.
            if (params.requestedIndex == 0x80000000)
                anchorTab = params.tabPosition.resolve(tab);
            else
                anchorTab = activity.tabManager.tabs.get(params.requestedIndex);
            // policyResult is reused to hold the history policy's result, which becomes the first
            // argument of createTabForUrl.
            policyResult = params.historyPolicy.evaluate(tab);
            newTab = activity.getToolbarController()
                    .createTabForUrl(policyResult, url, params.showsUi, params.referrer);
            // The title is shown as a toast only for non-incognito tabs.
            if (params.title != null && !params.incognito)
                Toast.makeText(activity, params.title, Toast.LENGTH_SHORT)
                        .show();
            activity.tabManager
                    .addTab(anchorTab, newTab, params.incognito);
        } else {
            tab.loadUrl(url, params.referrer, params.showsUi);
        }
    }

    @Subscribe
    public final void onNavigationUpdate(ModeChange modeChange) {
        LoadingState loadingstate = activity.loadingState;
        // The loading view is hidden only when a tab's own view replaces the page (not for no tab
        // or the page view), and only while a load is pending.
        if (modeChange.newMode != TransitionMode.NONE && modeChange.newMode != TransitionMode.PAGE)
            if (loadingstate.loadingView.pending)
                loadingstate.hideLoading();
    }

    @Subscribe
    public final void onShowBar(FragmentNavigation fragmentNavigation) {
        activity.commitFragment(fragmentNavigation);
    }

    @Subscribe
    public final void onOpenUrl(ProviderHolder providerHolder) {
        activity.closeMenus();
        activity.showContent(providerHolder.provider);
    }

    @Subscribe
    public final void onLoadPage(FragmentHolder fragmentHolder) {
        activity.showDialog(fragmentHolder.fragment);
    }

    @Subscribe
    public final void onSetVisibility(IntHolder intHolder) {
        View view = activity.findViewById(0x7f0c0335);
        if (view.getVisibility() != intHolder.value)
            view.setVisibility(intHolder.value);
    }

    @Subscribe
    public final void onRefresh(ModelHolder modelHolder) {
        activity.showDownloads();
    }

    @Subscribe
    public final void onTabsChanged(TabsChangedEvent event) {
        activity.sessionState.scheduleSave();
    }

    @Subscribe
    public final void onLayoutChanged(LayoutChangedEvent event) {
        activity.saveSession();
        activity.restartBrowser(false);
    }

    @Subscribe
    public final void onPushContent(PushContentEvent event) {
        PushedContentHandler
                .getInstance(activity).shouldScheduleCheck();
    }

    @Subscribe
    public final void onShowNewsAlert(BooleanPair booleanPair) {
        // NewsAlertEvent is posted only for first false and second true. For example, (false,
        // true) posts it and (true, true) does not.
        if (!booleanPair.first && booleanPair.second)
            EventBus.post(new NewsAlertEvent());
    }

    @Subscribe
    public final void onEnableProfiling(ProfilingEvent event) {
        InitGate.addReadyFlags(8);
    }

    @Subscribe
    public final void onCrashRequest(CrashRequestEvent event) {
        // Deliberately crashes whenever this event is posted.
        throw new RuntimeException("Intentional crash on demand");
    }

    @Subscribe
    public final void onMemoryPressure(MemoryPressureEvent event) {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so the application gets the most severe
        // trim level before the activity's low-memory handling runs.
        activity.getApplication().onTrimMemory(80);
        activity.onLowMemory();
    }

    @Subscribe
    public final void onPushDismiss(PushDismissEvent event) {
        PushedContentHandler
                .getInstance(activity).requestCheck();
    }

    @Subscribe
    public final void onPermissionRequest(ArticleViewParams articleViewParams) {
        activity.openArticle(articleViewParams);
    }

    @Subscribe
    public final void onSaveState(AddToHomeScreenEvent event) {
        // The menus close before the active tab is added to the home screen.
        activity.closeMenus();
        activity.tabManager.currentTab.addToHomescreen(activity);
    }

    @Subscribe
    public final void onShowHome(FeedTab feedTab) {
        // The bare RunnableHolder makes onRunnable reset the UI, and the tab UI is opened here.
        EventBus.post(new RunnableHolder());
        activity.openTabUi();
    }

    /** A feed that the news pager doesn't hold (a hot topic, trending, a source) opens as a subscribable page. */
    @Subscribe
    public final void onFeedRequested(ClickEvent event) {
        FeedPagerController pager = activity.contentView.feedAdapter;
        // A negative position from positionOf means the pager lacks the key. A null feedAdapter is
        // treated the same way.
        if (pager == null || pager.positionOf(event.feedKey) < 0) {
            // The browser fragment's "subscribable" entry is cast to SubscribablePageFactory, and
            // its category builds the URI from the feed key and title.
            ShareUriCodec pages = ((SubscribablePageFactory) activity.getBrowserFragment().entries.get("subscribable")).category;
            NavigationParamsBuilder builder = NavigationRequest.withUrl(pages.buildUri(event.feedKey, event.title).toString());
            builder.ownerState = TabOpenSource.Dashboard;
            builder.open();
        }
    }

    @Subscribe
    public final void onExternalLink(ExternalLinkEvent event) {
        // The app's own pages are never opened as outside links. They only post a RunnableHolder.
        if (!UrlUtils.isOperaUiUrl(event.url)) {
            NavigationParamsBuilder builder = NavigationRequest.withUrl(event.url);
            builder.ownerState = event.source;
            builder.postDataPolicy = BrowserFlag.YES;
            builder.open();
        } else
            EventBus.post(new RunnableHolder());
    }

    @Subscribe
    public final void onTwitterCheck(BooleanHolder booleanHolder) {
        // With the flag set, a Twitter feed request is posted only when Twitter is signed in, a
        // "fof" category exists and the current tab is the start page.
        if (booleanHolder.enabled) {
            boolean twitterSignedIn =
                    AppServices.getAccountManager()
                            .getProvider(AccountType.TWITTER)
                            .isSignedIn();
            CategoryManager
                    .getInstance();
            boolean hasFofCategory;
            if (CategoryManager.findCategory("fof") != null)
                hasFofCategory = true;
            else
                hasFofCategory = false;
            if (twitterSignedIn && hasFofCategory && activity.tabManager.currentTab.isStartPage())
                EventBus.post(new FeedRequestParams(FeedConfig.TWITTER, RefreshTrigger.DEFAULT));
        }
    }

    private MainEventHandler(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    /**
     * The byte argument is unused. It only separates this constructor's signature from the private
     * one.
     */
    MainEventHandler(BaseBrowserActivity browserActivity, byte unused) {
        this(browserActivity);
    }
}
