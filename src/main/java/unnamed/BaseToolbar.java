/*
 * Drives the browser toolbar. It wires together the address field controller, the action bar and
 * its progress bar, a side toolbar that slides in and out, and a find-in-page bar that is inflated
 * on first use. The constructor finds views by id, builds the field controller and layout helper
 * through overridable factory methods, and registers listeners with the tab model, the event bus
 * and the search-engine manager; destroy removes the last two. Tab state enters through
 * updateFromTab, updatePageInfo and updateProgress, which push title, URL, security and progress
 * into the controller and action bar. The TabBarLayoutHelper in stateHolder must have computed its
 * sizes before setToolbarShown reads a target margin, so collapse, expand and the find-in-page
 * callbacks recompute sizes before moving the content margin.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;

import com.opera.android.bar.ActionBar;
import com.opera.android.bar.FindInPage;
import com.opera.android.bar.OmniBar;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.ToolbarProgressBar;
import com.opera.android.widget.ToolbarLinearLayout;

public class BaseToolbar
implements OmniStateCallbacks
{
    public final FocusCallbacks urlFocusListener;
    protected final OmniBar omniBar;
    protected final ViewGroup root;
    protected final TabModel tabManager;
    protected final TabBarLayoutHelper stateHolder;
    public final UrlBarController urlBarPresenter;
    public final ToolbarHost host;
    /**
     * When set, setUrlProgress ignores the level it is given and sends ChoiceType.FIRST_CHOICE to
     * the controller instead.
     */
    public boolean privateMode;
    final ActionBar actionBar;
    final ToolbarLinearLayout toolbarLayout;
    final View contentView;
    public final StylingImageView menuButton;
    /**
     * Read by setToolbarShown, where true keeps the side toolbar slid away even when a show is
     * requested.
     */
    boolean pending;
    /**
     * pageTitle, pageHost and pageUrl are cleared and refilled by updatePageInfo from the current
     * tab; refreshTitle and BaseToolbarListener reuse them to put the field text back.
     */
    private String pageTitle;
    String pageHost;
    String pageUrl;
    protected FindInPage findInPage;
    private final View slideContainer;
    /**
     * Holds the shown value last applied by setToolbarShown; while it is false, a request to hide
     * returns at once.
     */
    boolean hidden;
    /**
     * Margin animation still running, if any; each setToolbarShown call cancels it first, so an
     * older slide stops writing the margin before a new one starts.
     */
    private ValueAnimator slideAnimator;
    private final OmniBarCallbacks toolbarListener;
    private final SearchEngineListener urlFieldListener;
    private final CompressionSettingListener compressionListener;
    /**
     * Read by ProfileClickListener to choose between its two tap actions.
     */
    protected boolean expanded;

    /**
     * Moves focus to a fixed view looked up from the root of the given view's hierarchy;
     * refreshTitle calls it after rewriting the field text.
     */
    public static void focusRoot(View view) {
        view.getRootView().findViewById(2131493685).requestFocus();
    }

    void updateUrlFieldState(Tab2 tab) {
        // The controller counts as initialized for every tab except the start page.
        this.urlBarPresenter.setInitialized(!tab.isStartPage());
    }

    void updateProgress(Tab2 tab, int progress) {
        // Progress is shown only for a loading tab that is not a standalone page; any other tab
        // forces 0, so a finished load reporting 100 ends up as 0.
        boolean showProgress = !tab.isStandalonePage() && tab.isLoading();
        ActionBar actionBar = this.actionBar;
        if (!showProgress) {
            progress = 0;
        }
        // The bar is active only for a non-zero value, so 0 both empties and deactivates it.
        actionBar.progressBar.active = progress != 0;
        actionBar.progressBar.setProgress(progress);
    }

    public BaseToolbar(ViewGroup viewGroup, TabModel tabModel, ToolbarHost toolbarHost, SearchBridge searchBridge, OmniLayoutListener omniLayoutListener) {
        // The three listeners are built first because later steps hand them to the controller and
        // the search-engine manager.
        this.toolbarListener = new BaseToolbarListener(this);
        this.urlFieldListener = new UrlHintUpdater(this);
        this.urlFocusListener = new ToolbarFocusListener(this);
        this.root = viewGroup;
        this.host = toolbarHost;
        this.tabManager = tabModel;
        this.omniBar = (OmniBar)viewGroup.findViewById(2131493735);
        // Subclasses override this, and it runs before their own field initializers. PhoneToolbar
        // relies on that to set omniBarController.
        this.urlBarPresenter = this.createUrlBarPresenter(searchBridge);
        this.urlBarPresenter.addListener(this.toolbarListener);
        // The field's round button: Reload reloads the current tab, Stop stops its load.
        this.urlBarPresenter.listener = this;
        // The action bar is bound to the controller created above, so createUrlBarPresenter must
        // already have run at this point.
        this.actionBar = (ActionBar)viewGroup.findViewById(2131493042);
        this.actionBar.setProgressBar((ToolbarProgressBar)viewGroup.findViewById(2131493387));
        this.actionBar.bindCommands(this.urlBarPresenter, tabModel, searchBridge);
        // Taps and long taps on the field text are routed to the action bar.
        this.urlBarPresenter.urlField.setOnClickListener(this.actionBar);
        this.urlBarPresenter.urlField.setOnLongClickListener(this.actionBar);
        // The omni layout reports its state changes to a TabBarStateListener built over this
        // toolbar.
        TabBarStateListener tabBarStateListener = new TabBarStateListener(this, omniLayoutListener, (byte)0);
        this.actionBar.omniLayout.stateHandler = tabBarStateListener;
        this.slideContainer = viewGroup.findViewById(2131493872);
        Context context = this.root.getContext();
        this.menuButton = (StylingImageView)ViewFinder.find(this.slideContainer, 2131493878);
        this.menuButton.setOnClickListener(new ToolbarLogoClickListener(this));
        this.tabManager.addSelectionListener(new TabBarListener(this, (byte)0));
        // Runs only after the progress bar is attached to the action bar, because it reads that
        // bar's flags.
        this.updateCompression();
        this.toolbarLayout = (ToolbarLinearLayout)viewGroup.findViewById(2131493673);
        // The layout helper has to exist, with its uncollapsed sizes computed, before anything
        // calls setToolbarShown or reset.
        this.stateHolder = this.createStateHolder();
        this.stateHolder.computeSizes(context, false);
        this.contentView = this.root.findViewById(2131493733);
        this.host.setToolbarView(this.toolbarLayout);
        // These app-wide registrations are made last; destroy is the matching teardown.
        this.compressionListener = new CompressionSettingListener(this, (byte)0);
        EventBus.registerScoped(this.compressionListener, EventScope.Main);
        SearchEngineManager.instance.addListener(this.urlFieldListener);
    }

    /**
     * Releases the app-wide listeners registered above, when the activity that built the toolbar
     * is destroyed.
     */
    public final void destroy() {
        EventBus.unregister(this.compressionListener);
        SearchEngineManager.instance.removeListener(this.urlFieldListener);
    }

    /**
     * Adds rather than replaces, so the toolbar's own listener stays registered next to the new
     * one.
     */
    public final void setToolbarListener(OmniBarCallbacks omniBarCallbacks) {
        this.urlBarPresenter.addListener(omniBarCallbacks);
    }

    public final Bitmap getSnapshot() {
        return this.host.getSnapshot();
    }

    public final void setUrlEnabled(boolean enabled) {
        this.urlBarPresenter.setSkipFocus(enabled);
    }

    public final boolean isWindowFullscreen() {
        // Casts the root's context to Activity, so the root must have been inflated with an
        // Activity context or this throws ClassCastException.
        return AppServices.isFullscreen(((Activity)this.root.getContext()).getWindow());
    }

    public final String getSearchText() {
        return this.urlBarPresenter.urlField.getText().toString();
    }

    public final void setActionBarVisible(boolean visible) {
        this.actionBar.showOmnibar(visible);
    }

    public final void setActionBarEnabled(boolean enabled) {
        this.actionBar.hideOmnibar(enabled);
    }

    public final void refreshTitle() {
        // Nothing is pushed while the saved title is null, which is the case after updatePageInfo
        // saw no tab or a search-engine tab.
        if (this.pageTitle != null) {
            this.urlBarPresenter.setUrl(this.pageTitle, this.pageUrl);
        }
        BaseToolbar.focusRoot(this.root);
    }

    public final void setActionBarCount(int mode) {
        this.actionBar.setBarMode(mode);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final void updatePageInfo(Tab2 tab) {
        // In fullscreen the whole update is skipped, and the title, host and URL from the last
        // non-fullscreen update are kept.
        if (!this.isWindowFullscreen()) {
            this.pageTitle = null;
            this.pageHost = null;
            this.pageUrl = null;
            if (tab != null) {
                // A tab carrying a search engine hands the engine to the controller and leaves the
                // three saved page fields null.
                if (tab.getSearchEngine() != null) {
                    this.urlBarPresenter.setTab(tab.getSearchEngine());
                } else {
                    this.pageTitle = tab.getTitle();
                    this.pageHost = tab.getDisplayString();
                    this.pageUrl = tab.getUrl();
                    if (this.privateMode) {
                        this.setUrlProgress(ChoiceType.FIRST_CHOICE);
                    }
                    this.urlBarPresenter.setUrl(this.pageTitle, this.pageUrl);
                }
            } else {
                // With no tab, the field is emptied.
                this.urlBarPresenter.setUrl("", "");
            }
        }
    }

    public final void setToolbarVisible(boolean visible) {
        // Uses INVISIBLE rather than GONE, so the toolbar keeps its layout space.
        this.toolbarLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public final Runnable showFindInPage() {
        this.host.setFindInPageVisible(true);
        // The bar is inflated from its stub on the first call only; later calls reuse the same
        // instance.
        if (this.findInPage == null) {
            this.findInPage = (FindInPage)((ViewStub)this.root.findViewById(2131493743)).inflate();
            FindInPage findInPage = this.findInPage;
            TabModel tabController = this.tabManager;
            FindInPageTabListener findInPageTabListener = new FindInPageTabListener(findInPage);
            // The bar follows the tab that is current at inflation time, and the switch observer
            // is given the same per-tab listener.
            findInPage.pageState = tabController.currentTab;
            findInPage.pageState.addObserver(findInPageTabListener);
            tabController.addObserver(new FindInPageSwitchListener(findInPage, findInPageTabListener));
            this.findInPage.callback = new ToolbarFindInPageCallbacks(this);
        }
        // Sets the FIND_IN_PAGE bar mode, which ToolbarFindInPageCallbacks.hide checks before
        // undoing the layout.
        this.setActionBarCount(LoadState.FIND_IN_PAGE);
        return new FindInPageFocusRunnable(this);
    }

    /**
     * Returns true only when the bar has been inflated and is VISIBLE; before the first show it
     * returns false.
     */
    public final boolean hideFindInPage() {
        boolean closed = false;
        FindInPage findInPage = this.findInPage;
        if (findInPage != null && findInPage.getVisibility() == View.VISIBLE) {
            this.host.setFindInPageVisible(false);
            findInPage.close();
            closed = true;
        }
        return closed;
    }

    @Override
    public final void onPrimaryAction() {
        this.tabManager.currentTab.stopLoading();
    }

    @Override
    public final void onSecondaryAction() {
        this.tabManager.currentTab.reloadTab();
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    /**
     * Order matters: reset refreshes the host and re-lays out, then tab state is applied without
     * the security update, then the action bar's private state is set.
     */
    public final void reloadFromTab() {
        Tab2 tab = this.tabManager.currentTab;
        this.reset();
        this.updateFromTab(tab, false);
        this.updateActionBarState();
    }

    public final void hide() {
        this.root.setVisibility(View.GONE);
    }

    public final void show() {
        this.root.setVisibility(View.VISIBLE);
    }

    /**
     * setToolbarShown is asked to animate, but it still snaps without animation when the root is
     * not shown or the side container has zero width.
     */
    void updateFromTab(Tab2 tab, boolean updateSecurity) {
        this.setUrlProgress(tab.getSecurityLevel());
        this.toolbarLayout.setPressedState(tab.isPrivate(), false);
        if (updateSecurity) {
            this.updateSecurity(tab);
        }
        this.setToolbarShown(this.isTabVisible(tab), true);
    }

    /**
     * Start pages and internal pages hide the side toolbar; PhoneToolbar overrides this to keep it
     * for every tab.
     */
    protected boolean isTabVisible(Tab2 tab) {
        return !tab.isStartPage() && !tab.hasInternalPage();
    }

    final void setUrlProgress(int state) {
        // For example, a security level of 2 is passed on unchanged in a normal window, but
        // becomes ChoiceType.FIRST_CHOICE while privateMode is set.
        int contentState = this.privateMode ? ChoiceType.FIRST_CHOICE : state;
        this.urlBarPresenter.setContentState(contentState);
    }

    final void updateSecurity(Tab2 tab) {
        this.urlBarPresenter.setKeepFocus(tab.isPrivate());
    }

    final void updateCompression() {
        ActionBar actionBar = this.actionBar;
        // Reads the boolean "compression" setting and acts only when it differs from the bar's
        // current indeterminate flag.
        boolean compression = AppServices.getSettings().getBoolean("compression");
        ToolbarProgressBar toolbarProgressBar = actionBar.progressBar;
        if (toolbarProgressBar.indeterminate != compression) {
            toolbarProgressBar.indeterminate = compression;
            // While the bar is visible or holds progress, the redraw is deferred through
            // pendingHide; an idle, empty bar refreshes its drawable state right away.
            if (toolbarProgressBar.getVisibility() == View.VISIBLE || toolbarProgressBar.getProgress() > 0) {
                toolbarProgressBar.pendingHide = true;
            } else {
                toolbarProgressBar.refreshDrawableState();
            }
        }
    }

    void updateActionBarState() {
        // The action bar's pressed state follows whether the current tab is private.
        this.actionBar.stateHolder.setPressed(this.tabManager.currentTab.isPrivate(), false);
    }

    final void reset() {
        this.host.refreshToolbar();
        this.stateHolder.updateLayout();
    }

    // Slides the side toolbar in or out and moves the content's start margin along with it
    protected final void setToolbarShown(boolean shown, boolean animate) {
        // A hide is dropped when hidden is already false; a show always goes through.
        if (!shown && !this.hidden) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.contentView.getLayoutParams();
        boolean rtl = AppInfo.isRtl(this.root);
        // The start margin is read from the left or right side depending on layout direction.
        int currentMargin = AppInfo.getStartMargin(rtl, marginLayoutParams);
        // While the field is edited (pending) the target margin leaves the side toolbar no room, so
        // it stays slid away until TabBarStateListener.onSlide restores the saved state.
        shown = shown && !this.pending && this.isTabVisible(this.tabManager.currentTab);
        int targetMargin = this.stateHolder.getTargetSize(shown);
        // Animates only when asked and when the root is on screen with a measured container;
        // otherwise the margin and visibility are set at once.
        animate = animate && this.root.isShown() && this.slideContainer.getWidth() != 0;
        if (this.slideAnimator != null) {
            this.slideAnimator.cancel();
        }
        // When the margins already match, the margin work is skipped, but the container's slide or
        // visibility below still runs.
        if (currentMargin != targetMargin) {
            if (animate) {
                // Animates from the current margin to the target over 200 ms, with
                // LayoutMarginListener writing each value into the params.
                this.slideAnimator = ValueAnimator.ofInt(new int[]{currentMargin, targetMargin});
                this.slideAnimator.addUpdateListener(new LayoutMarginListener(this, rtl, marginLayoutParams));
                this.slideAnimator.setDuration(200);
                this.slideAnimator.start();
            } else {
                AppInfo.setStartMargin(rtl, marginLayoutParams, targetMargin);
                this.contentView.setLayoutParams(marginLayoutParams);
            }
        }
        this.hidden = shown;
        if (animate) {
            this.slideContainer.setVisibility(View.VISIBLE);
            ViewPropertyAnimator viewPropertyAnimator = this.slideContainer.animate();
            viewPropertyAnimator.setDuration(200);
            // Showing slides the container back to 0. Hiding moves it one container width toward
            // the end side: for a 120 px container, that is 120 in LTR and -120 in RTL. After a
            // hide the container stays VISIBLE, just moved out of place.
            float direction = shown ? 0.0f : (float)(rtl ? -1 : 1);
            viewPropertyAnimator.translationX(direction * (float)this.slideContainer.getWidth());
        } else {
            // Without animation the container is removed from layout with GONE while it is hidden.
            this.slideContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Collapsed sizes are computed first, so the unanimated hide that follows reads the collapsed
     * target margin; the action bar's progress strip is returned.
     */
    public FindBarViews collapse() {
        this.stateHolder.computeSizes(this.root.getContext(), true);
        this.setToolbarShown(false, false);
        ActionBar actionBar = this.actionBar;
        actionBar.setBarMode(LoadState.COLLAPSED);
        return actionBar.progressStrip;
    }

    public void expand() {
        this.stateHolder.computeSizes(this.root.getContext(), false);
        this.setToolbarShown(true, false);
        this.actionBar.setBarMode(LoadState.DEFAULT);
    }

    /**
     * Called from the constructor, before any subclass field initializers or constructor body have
     * run.
     */
    protected UrlBarController createUrlBarPresenter(SearchBridge searchBridge) {
        return new UrlBarController(this.omniBar, searchBridge);
    }

    /**
     * Also called from the constructor; the default helper is a CollapsedLayoutHelper over this
     * toolbar.
     */
    protected TabBarLayoutHelper createStateHolder() {
        return new CollapsedLayoutHelper(this);
    }
}
