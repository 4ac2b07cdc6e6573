package unnamed;

import android.content.res.Configuration;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.articles.ArticleOverlay;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.crashhandler.CrashExtrasProvider;
import com.opera.android.custom_views.PrivateFrameLayout;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.tabs.tabmenu.TabMenu;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.chromium.base.CommandLine;

/**
 * The main browser screen: the layout, the toolbar, the tab menu and the page providers, the engine
 * start and the browser's lifecycle. BrowserActivity and SocialBrowserActivity give it their
 * layout, toolbar and menus.
 */
public abstract class BaseBrowserActivity extends BaseActivity implements TitleProvider, DashboardServiceHolder, StackListener, OptionSelectionCallback {
    public final Handler handler = new Handler();
    public final FullscreenManager fullscreenManager = this.pendingTasks;
    public CommandLine commandLine;
    public CompressionStats appComponent;
    public LifecycleState activityState;
    public SessionRestore sessionState;
    public TabModel tabManager;
    public FeedPresenter contentView;
    public BaseToolbar barController;
    public ArticleOverlayLauncher navigationController;
    public TabMenu tabMenu;
    public MainMenuHandler mainMenu;
    public PendingTaskRunner menuHost;
    public HomeController homeController;
    public SearchBridge tabDispatcher;
    public SearchSuggestionController suggestionController;
    private SearchCallback searchCallback;
    private IntentQueue intentQueue;
    public MainEventHandler lifecycleListener;
    private EventHandler eventHandler;
    public LoadingState loadingState = new LoadingState();
    public Toast toast;
    public View snapshotView;
    public final Runnable snapshotHider = new RemoveViewRunnable(this);
    public boolean portrait;
    private final LinkedList<BackStackEntry> entries = new LinkedList<>();
    private final SparseArray<ActivityResultCallback> resultCallbacks = new SparseArray<>();
    private int nextRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OperaApplication app = OperaApplication.getOperaApplication(this);
        this.commandLine = app.commandLine;
        this.appComponent = app.serviceRegistry;
        this.activityState = new LifecycleState(this);
        setContentView(getLayoutId());
        // The splash covers the screen until the first tab is ready.
        ((ViewStub) findViewById(2131493230)).inflate();
        inflateToolbarStub();
        // The browser fragment owns the tabs; it is created at once so the parts below can use them.
        PrivateFrameLayout browserContainer = (PrivateFrameLayout) findViewById(2131493669);
        getSupportFragmentManager().beginTransaction().add(2131493669, new BrowserFragment()).commitNow();
        this.tabManager = getTabController();
        CrashExtrasProvider.registerProviders(this.tabManager);
        this.sessionState = new SessionRestore(this.tabManager);
        this.loadingState.tabManager = this.tabManager;
        this.menuHost = new PendingTaskRunner(this);
        this.homeController = new HomeController(findViewById(R.id.root_dimmer));
        this.searchCallback = new SearchCallback(this);
        this.tabDispatcher = new SearchBridge(this.searchCallback);
        this.contentView = createContentView(browserContainer);
        this.barController = createBarController();
        // Closing the last tab of the history hides the toolbar during the close transition.
        this.tabManager.tabLoader.tabStore = this.barController;
        this.barController.setToolbarListener(new OmnibarFocusCallback(this));
        // The lock shown for a secure page opens the site info.
        this.barController.urlBarPresenter.clickListener = new CertificateInfoClickListener(this);
        this.navigationController = new ArticleOverlayLauncher(this.barController, this);
        this.tabMenu = createTabMenu();
        getBrowserFragment().entries.putAll(createTabProviders());
        this.mainMenu = createViewHelper();
        this.lifecycleListener = new MainEventHandler(this, (byte) 0);
        this.eventHandler = new EventHandler(this, (byte) 0);
        EventBus.register(this.lifecycleListener);
        EventBus.register(this.eventHandler);
        AppServices.getAccountManager().activity = this;
        this.portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        IntentRouter router = new IntentRouter();
        router.dataSavingsProvider = this.appComponent;
        this.intentQueue = new IntentQueue(router);
        this.intentQueue.pendingIntents.add(getIntent());
        // Android Beam pushes the current page's address (a device without NFC has no adapter).
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
        if (nfc != null) {
            nfc.setNdefPushMessageCallback(new NfcMessageCallback(this), this);
        }
        setupLayout();
        scheduleStartupTask();
    }

    protected int getLayoutId() {
        return 2130903118;
    }

    /** The toolbar stub takes the phone or the tablet toolbar. */
    protected void inflateToolbarStub() {
        ViewStub stub = (ViewStub) findViewById(2131493672);
        stub.setLayoutResource(AppServices.getSettings().isTablet() ? 2130903450 : 2130903449);
        stub.inflate();
    }

    protected void setupLayout() {
    }

    /**
     * Starts the engine once; the browser is set up when it has started (InitGate flag 1), and a
     * failure sets the fatal error flag. Asked after the first frame, so that the browser
     * fragment has its view even where the engine has already started (the intro starts it, or
     * an earlier browser screen of the same process did).
     */
    public void scheduleStartupTask() {
        // The page load counters open, and count the tabs' loads, once the engine has started.
        InitGate.post(new UpdateRunnable(this), 1);
        runAfterFrame(new Runnable() {
            @Override
            public void run() {
                InitGate.post(new InitRunnable(BaseBrowserActivity.this), 1);
                BrowserStartupManager.requestStartup(new DashboardCallback(BaseBrowserActivity.this));
            }
        });
    }

    protected abstract FeedPresenter createContentView(PrivateFrameLayout layout);

    /** The tablet or the phone toolbar, in the inflated toolbar layout. */
    protected BaseToolbar createBarController() {
        ViewGroup layout = (ViewGroup) findViewById(2131493673);
        if (AppServices.getSettings().isTablet()) {
            return new TabletToolbar(layout, this.tabManager, getToolbar(), this.tabDispatcher, this.menuHost.createCallback(), this);
        }
        PhoneToolbar toolbar = new PhoneToolbar(layout, this.tabManager, getToolbar(), this.tabDispatcher, this.menuHost.createCallback(), AppServices.getAccountManager());
        toolbar.listeners.add(new PageActionCallback(this)); // the tab-count button opens the switcher
        return toolbar;
    }

    /** The tab menu comes from its stub the first time. */
    protected TabMenu createTabMenu() {
        if (this.tabMenu == null) {
            this.tabMenu = (TabMenu) ((ViewStub) findViewById(2131493676)).inflate();
            this.tabMenu.tabManager = this.tabManager;
            // The switcher shows the model's tabs and follows its changes; picks go to the presenter.
            this.tabMenu.tabSelector.tabModel = this.tabManager;
            this.tabManager.addObserver(new TabListObserver(this.tabMenu.tabSelector, (byte) 0));
            this.tabManager.addObserver(new TabMenuCountUpdater(this.tabMenu));
            this.tabMenu.presenter = new TabMenuPresenter(this.tabManager, this.tabMenu);
        }
        return this.tabMenu;
    }

    /** The app's own pages, by name: the home page, the favorites and the tab provider. */
    protected Map<String, PageProvider> createTabProviders() {
        Map<String, PageProvider> providers = new HashMap<>();
        SubscribablePageFactory subscribable = createTabProvider(this.barController);
        // Its pages' addresses, operaui://subscribable?type=&code=&title= (MainEventHandler.onFeedRequested).
        subscribable.setCategoryListener(new ShareUriCodec("operaui", subscribable.getName()));
        for (PageProvider provider : new PageProvider[]{createHomepage(), new FavoritePageProvider(this), subscribable}) {
            providers.put(provider.getName(), provider);
        }
        return providers;
    }

    protected SubscribablePageFactory createTabProvider(BaseToolbar barController) {
        return new SubscribablePageFactory(this, barController);
    }

    protected DashboardPageProvider createHomepage() {
        return new DashboardPageFactory(this, this.contentView, AppServices.getSettings());
    }

    protected MainMenuHandler createViewHelper() {
        return new MainMenuHandler(this);
    }

    /** The top controls' layout, which moves the toolbar with the page. */
    protected ToolbarHost getToolbar() {
        return getBrowserFragment().overlay.layout;
    }

    /** Runs once the engine has started: the splash goes, the tabs come back, the launch intents open. */
    public void initBrowser() {
        View splash = findViewById(2131493231);
        ((ViewGroup) splash.getParent()).removeView(splash);
        this.sessionState.restore(getBrowserFragment().entries.keySet());
        if (this.tabManager.currentTab == null) {
            this.tabManager.openNewTab();
        }
        for (Intent intent : this.intentQueue.pendingIntents) {
            handleIntent(intent);
        }
        this.intentQueue.pendingIntents.clear();
        // The suggestions and the engine choice follow the omnibar; their providers need the engine.
        this.suggestionController = new SearchSuggestionController(this.barController, new SuggestionHost(this), this.tabManager, this.tabDispatcher);
        this.barController.urlBarPresenter.addListener(this.suggestionController);
        // The downloads the tabs' pages start are confirmed in their tab.
        queueIntent(new DownloadStartListener(this));
        // The favorites and the saved pages live in the engine's store, which can be read now.
        AppServices.getSavedPages().onAttach(this);
        unlockBar();
        updateOrientation();
    }

    protected ArticleOverlay getArticleOverlay() {
        return this.navigationController.getOrCreateOverlay(this.tabManager.currentTab, new PhoneUiFactory((byte) 0));
    }

    /** Opens the settings screen; the activities put it in place. */
    public void onLayoutReady() {
    }

    public final void showSettings() {
        onLayoutReady();
    }

    /** Goes back in the tab's history; false when there is nothing to go back to. */
    protected boolean tryGoBack(Tab2 tab) {
        if (!tab.canGoBack()) {
            return false;
        }
        goBack(1);
        return true;
    }

    public final void goBack(int steps) {
        this.tabManager.currentTab.goToOffset(-steps);
    }

    public final void goForward(int steps) {
        this.tabManager.currentTab.goToOffset(steps);
    }

    public final void reloadPage() {
        this.tabManager.currentTab.reloadTab();
    }

    public final void sharePage() {
        AppInfo.shareTab(this.tabManager.currentTab);
    }

    public final void showFindInPage() {
        this.barController.showFindInPage();
    }

    public static void createNewTab(BaseBrowserActivity activity, boolean privateMode) {
        Tab2 tab = activity.getToolbarController().createTabFromDefaults(privateMode, TabOpenSource.TabUI);
        activity.tabManager.addTab(activity.tabManager.currentTab, tab, true);
    }

    public static void showRecentlyClosed(BaseBrowserActivity activity) {
        activity.showDialog(new RecentlyClosedTabsFragment());
    }

    /**
     * Shows a screen's fragment over the browser: dialogs as dialogs, full screens in place of the
     * current one, the others added on top.
     */
    public final void commitFragment(FragmentNavigation navigation) {
        int mode = navigation.transition == FragmentMode.DEFAULT ? FragmentNavigation.defaultTransition() : navigation.transition;
        if (mode == FragmentMode.DIALOG) {
            ((DialogFragment) navigation.fragment).show(getSupportFragmentManager(), navigation.tag);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mode == FragmentMode.REPLACE || mode == FragmentMode.FULL) {
            transaction.replace(2131493113, navigation.fragment, navigation.tag);
        } else {
            transaction.add(2131493113, navigation.fragment, navigation.tag);
        }
        // The screens close by popping the back stack.
        transaction.addToBackStack(navigation.tag);
        if (navigation.allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    protected void updateOrientation() {
        this.portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    protected void unlockBar() {
        this.barController.setToolbarVisible(true);
    }

    /** The page snapshot's view has been taken off the screen. */
    public final void onSnapshotRemoved() {
        this.snapshotView = null;
    }

    /** The bars are hidden while the page's snapshot is taken; unlockBar shows them again. */
    public void onSnapshotRequested() {
        this.barController.setToolbarVisible(false);
    }

    public final int getToolbarHeight() {
        return getToolbar().getToolbarHeight();
    }

    /** A still picture of the toolbar stands in its place while the bars are hidden, as for a drag. */
    public final void showSnapshot() {
        this.handler.removeCallbacks(this.snapshotHider);
        if (this.snapshotView == null) {
            ImageView view = new ImageView(this);
            view.setImageBitmap(getToolbar().getSnapshot());
            addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.snapshotView = view;
        }
        this.snapshotView.setAlpha(1f);
        onSnapshotRequested();
    }

    /** A pick in a settings option dialog stores the option's index under the dialog's key. */
    @Override
    public void onIndexSelected(String key, int index) {
        AppServices.getSettings().putInt(key, index);
    }

    @Override
    public void onKeySelected(String key) {
    }

    public final void runAfterFrame(Runnable runnable) {
        this.handler.post(runnable);
    }

    public void onBrowserResume() {
        this.activityState.onResume();
    }

    public void onBrowserPause() {
        this.activityState.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        onBrowserResume();
    }

    @Override
    public void onPause() {
        onBrowserPause();
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateOrientation();
        EventBus.post(new ThemeChangedEvent());
    }

    @Override
    public void onDestroy() {
        this.activityState.onDestroy();
        EventBus.unregister(this.lifecycleListener);
        EventBus.unregister(this.eventHandler);
        this.barController.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A shown popup takes the back key first, then the tab switcher (unless a screen is open over
        // it), the newest back stack entry and the find bar.
        if (hideCurrentContent()) {
            return;
        }
        if (this.tabMenu != null && this.tabMenu.getVisibility() == View.VISIBLE && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            this.tabMenu.requestHide(null); // the tab switcher closes (its overlay takes the key itself)
            return;
        }
        if (!this.entries.isEmpty()) {
            this.entries.getLast().activate();
            return;
        }
        if (this.barController.hideFindInPage()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || !InitGate.isReady(32) || !tryGoBack(this.tabManager.currentTab)) {
            super.onBackPressed();
        }
    }

    /** Starts an activity for a result, which goes to the callback. */
    public final void startActivityWithCallback(Intent intent, ActivityResultCallback callback) {
        int requestCode = this.nextRequestCode++;
        this.resultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = this.resultCallbacks.get(requestCode);
        if (callback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        this.resultCallbacks.remove(requestCode);
        callback.onActivityResult(resultCode, data);
    }

    /** The launch intents wait in the queue until the browser is set up. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (this.activityState.started) {
            handleIntent(intent);
        } else {
            this.intentQueue.pendingIntents.add(intent);
        }
    }

    private void handleIntent(Intent intent) {
        this.intentQueue.router.handleIntent(intent, this.searchCallback, this.tabManager, getToolbarController(), getMenuController(),
                OperaApplication.getOperaApplication(this).getScopeManager().downloads);
    }

    /** The URL a new tab opens: the start page. */
    @Override
    public String getLabel(boolean privateMode) {
        return UrlUtils.buildOperaUiUrl("dashboard");
    }

    /** The current tab shows the start page again. */
    public final void openTabUi() {
        Tab2 tab = this.tabManager.currentTab;
        tab.openStartPage(TabOpenSource.TabUI);
    }

    /** The social layout's tab-count button (ActivityRefreshCallback): the switcher opens or closes. */
    public final void refresh() {
        toggleTabMenu();
    }

    /** Asks for the title of the search engine a page offers; url is its search address. */
    public final void showAddSearchEngineDialog(String title, String url) {
        EditText input = new EditText(this);
        input.setText(title);
        CreateFolderListener listener = new CreateFolderListener(this, url, input);
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.add_search_engine_title);
        dialog.setContent(input);
        dialog.setPositiveButtonRes(R.string.ok_button, listener);
        dialog.setNegativeButtonRes(R.string.cancel_button, listener);
        dialog.show();
    }

    public final void showDownloads() {
        commitFragment(new FragmentNavigation(new DownloadsFragment(), "DownloadsFragment", true));
    }

    /**
     * A news article opens in the current tab's article overlay: its observers (the read tracker) hear of
     * the opened article (relatedArticle) and the card it came from (article), then the overlay loads it.
     */
    public final void openArticle(ArticleViewParams params) {
        ArticleOverlay overlay = getArticleOverlay();
        for (ArticleObserver observer : overlay.listeners) {
            observer.onArticleChanged(params.relatedArticle, params.article, params.pageType, params.sourceId);
        }
        overlay.nativeOpenArticle(overlay.nativeOverlay, params.relatedArticle, false);
    }

    /** A message the browser can't start past: OK leaves the browser. */
    public final void showStartupError(String message) {
        new android.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /** The page load statistics are kept in their own preferences. */
    public final void openPageLoadStats() {
        PageLoadStats.getInstance().editor = getSharedPreferences(PageLoadStats.statsPrefsName, MODE_PRIVATE).edit();
    }

    /** Drops the popup that dims the page. */
    public static void refreshContent(BaseBrowserActivity activity) {
        activity.hideCurrentContent();
    }

    public final void toggleTabMenu() {
        if (this.tabMenu.getVisibility() == View.VISIBLE) {
            this.tabMenu.requestHide(null);
        } else {
            this.tabMenu.flush();
        }
    }

    /** The page snapshot fades out; the bar comes back and then the action runs. */
    public final void hideSnapshotThen(Runnable action) {
        if (this.snapshotView == null) {
            action.run();
            return;
        }
        this.snapshotView.animate().alpha(0f).setListener(new AnimationEndListener(this, true, action));
    }

    /** Asks whether to leave the browser, optionally clearing the browsing data. */
    public final void exitBrowser() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.exit_dialog_title);
        dialog.setMessageRes(R.string.exit_dialog_message_tabs);
        dialog.checkBoxTextId = R.string.exit_clear_data_checkbox;
        dialog.setCheckBoxChecked(false);
        ConfirmClickListener listener = new ConfirmClickListener(this);
        dialog.setPositiveButtonRes(R.string.yes_button, listener);
        dialog.setNegativeButtonRes(R.string.no_button, listener);
        dialog.show();
    }

    /** Leaves the browser: the session is saved unless it is to be discarded, and the task ends. */
    public final void exitBrowser(boolean saveSession) {
        if (saveSession) {
            saveSession();
        } else {
            this.sessionState.setDiscardAtStartup(true);
        }
        finish();
    }

    /** Clears the browsing data, then leaves without keeping the session. */
    public final void clearDataAndExit() {
        EventBus.post(new ClearPasswordsEvent());
        EventBus.post(new ClearHistoryEvent());
        EventBus.post(new ClearDataEvent());
        PermissionStores.flush();
        AppInfo.clearWebStorage();
        exitBrowser(false);
    }

    /** An entry of the screen's own back stack, such as a fragment or a full-screen video. */
    @Override
    public final void onEntryAdded(BackStackEntry entry) {
        this.entries.add(entry);
    }

    @Override
    public final void onEntryRemoved(BackStackEntry entry) {
        this.entries.remove(entry);
    }

    @Override
    public DashboardService getDashboardService() {
        return DashboardService.getInstance();
    }

    public final void setBottomPadding(int padding) {
        View root = findViewById(2131493685);
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), padding);
    }

    /** Before API 21 the cookie store is synced by CookieSyncManager. */
    public static boolean needsCookieSync() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The tablet toolbar's profile button opens the account panel: no layout holds a drawer, so the
     * panel is the account sheet (menu, profile and sign-in entry).
     */
    public final void openNavigationDrawer() {
        showDialog(new AccountSheetDialog(this.tabManager.currentTab.isPrivate()));
    }

    /** Closes the tab menu and the bar's popups. */
    public final void closeMenus() {
        if (this.tabMenu != null && this.tabMenu.getVisibility() == View.VISIBLE) {
            this.tabMenu.requestHide(null);
        }
        if (!this.entries.isEmpty()) {
            this.entries.getLast().deactivate();
        }
    }

    public final void saveSession() {
        this.sessionState.saveStateAsync();
    }

    /** Starts the main screen again, in the layout the settings now choose. */
    public final void restartBrowser(boolean discardSession) {
        this.sessionState.setDiscardAtStartup(discardSession);
        Intent intent = new Intent(this, HomescreenUtils.getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public static BaseBrowserActivity getInstance(android.app.Activity activity) {
        return (BaseBrowserActivity) activity;
    }

    public final TabModel getTabManager() {
        return this.tabManager;
    }
}
