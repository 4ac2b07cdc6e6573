/*
 * Runs a tab-switching screen made of a tab selector view, two button bars (a secondary bar and a
 * primary bottom bar) and an overlay that is inflated on first use and offers close-all and reopen
 * actions. Showing and hiding work through the transitioning and hidePending flags. flush() leads
 * to show(), which hands work to the selector as queued events or, for other selector states,
 * calls hide() at once to make the menu visible. requestHide() leads to startHide(), which ends in
 * release() making the menu invisible. A request that arrives during a transition only sets
 * hidePending, and hide() and release() read it when they finish to start the opposite transition.
 * Runnables collected in pendingActions run when release() completes.
 */
package com.opera.android.tabs.tabmenu;

import android.graphics.Color;
import android.view.Gravity;
import com.opera.android.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.opera.android.custom_views.OrientationLinearLayout;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.custom_views.TabCountButton;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import unnamed.AnalyticsEvent;
import unnamed.Anchor;
import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BitmapSinkTask;
import unnamed.BitmapUtils;
import unnamed.ClosedTab;
import unnamed.DrawableUtils;
import unnamed.ImportanceListener;
import unnamed.Importance;
import unnamed.RecentlyClosedTabs;
import unnamed.ResourceDrawables;
import unnamed.ScaleAnimations;
import unnamed.SettingsListener;
import unnamed.SetLabelBitmapEvent;
import unnamed.SetPrivateModeEvent;
import unnamed.SetTabCountEvent;
import unnamed.ResetStateEvent;
import unnamed.TabDisplayMode;
import unnamed.TabDisplayModeSwitch;
import unnamed.TabModel;
import unnamed.TabSetupTask;
import unnamed.TabSetupWithCountTask;
import unnamed.TabVisibilityController;
import unnamed.TabMenuListener;
import unnamed.TaskExecutor;
import unnamed.Tab2;
import unnamed.ToggleListener;
import unnamed.SignInFragment;
import unnamed.RegularTabsClickListener;
import unnamed.PrivateTabsClickListener;
import unnamed.HideRunnable;
import unnamed.AddTabRunnable;
import unnamed.AddTabCallback;
import unnamed.ReopenTabRunnable;

public class TabMenu extends FrameLayout implements View.OnClickListener, ToggleListener, TabMenuListener, TaskExecutor, ImportanceListener {

    private StylingTextView regularTabsButton;
    private StylingTextView privateTabsButton;

    /**
     * Tracks which tab set the buttons mark as selected. switchTabMode() and setVisible() both
     * write it.
     */
    private boolean privateMode;
    /**
     * When true, the bars sit at the top. This changes the container margin and gravity, the
     * selector scroll offsets and the overlay's animation anchor.
     */
    public boolean atTop = false;

    public TabModel tabManager;
    private boolean compact = true;

    public TabSelector tabSelector;
    public SettingsListener presenter;

    public View secondaryBar;
    public OrientationLinearLayout primaryBar;

    /**
     * True while a show or hide is running. Clicks are ignored while it is set, and flush() and
     * requestHide() only record their request.
     */
    public boolean transitioning;
    /**
     * Set by flush() and cleared by requestHide(), so it holds whichever request came last. hide()
     * and release() read it to decide whether to reverse direction.
     */
    private boolean hidePending;
    /**
     * FIFO queue drained by release(), for example the add-tab step queued by the plus button.
     */
    private final LinkedList<Runnable> pendingActions = new LinkedList<Runnable>();

    private Runnable hideRunnable = new HideRunnable(this);

    // Accessors used by the helper classes.
    public static TabSelector getTabSelector(TabMenu menu) {
        return menu.tabSelector;
    }

    public static void updateTabCount(TabMenu menu, int tabCount) {
        menu.updateTabCount(tabCount);
    }

    public static void switchTabMode(TabMenu menu, boolean privateMode) {
        menu.switchTabMode(privateMode);
    }

    public static void updateCountLabel(TabMenu menu, int tabCount) {
        menu.updateCountLabel(tabCount);
    }

    public static boolean isPrivateMode(TabMenu menu) {
        return menu.privateMode;
    }

    public static SettingsListener getPresenter(TabMenu menu) {
        return menu.presenter;
    }

    public TabMenu(final Context context) {
        super(context);
    }

    public TabMenu(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TabMenu(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // The selector gets this menu as its sceneManager, so its show and hide steps call back
        // into hide() and release().
        this.tabSelector = (TabSelector) findViewById(R.id.tab_selector);
        this.tabSelector.sceneManager = this;
        // Fixed scroll values are applied before any layout. setCompact() later applies other
        // values, but only when atTop.
        this.tabSelector.onScroll(0.2f, -0.65f);
        this.setOnClickListener(this);
        final ViewStub secondaryStub = (ViewStub) findViewById(R.id.tab_menu_secondary_bar);
        final ViewStub primaryStub = (ViewStub) findViewById(R.id.tab_menu_primary_bar);
        secondaryStub.setLayoutResource(R.layout.tab_menu_bar);
        primaryStub.setLayoutResource(R.layout.tab_menu_bottom_bar);
        // Both stubs must be inflated before the container lookups below, because the containers
        // only exist in the inflated layouts.
        secondaryStub.inflate();
        primaryStub.inflate();
        this.secondaryBar = findViewById(R.id.tab_menu_secondary_container);
        this.primaryBar = ((OrientationLinearLayout) findViewById(R.id.tab_menu_primary_container));
        // Both bars use the same button ids, so one loop wires listeners and tint for each bar.
        // Later code also looks buttons up per bar by id.
        final View[] bars = {this.secondaryBar, this.primaryBar};
        for (final View bar : bars) {
            final View addTabButton = bar.findViewById(R.id.tab_menu_plus_button);
            final View countButton = bar.findViewById(R.id.tab_menu_count_button);
            final View menuButton = bar.findViewById(R.id.tab_menu_more_button);
            final View syncButton = bar.findViewById(R.id.tab_menu_sync_button);
            addTabButton.setOnClickListener(this);
            countButton.setOnClickListener(this);
            menuButton.setOnClickListener(this);
            syncButton.setOnClickListener(this);
            bar.setBackground(new ColorDrawable(Color.TRANSPARENT));
            final ColorStateList iconColors = ResourceDrawables.getColorStateList(this.getContext(), R.color.delegate_changer_bg_color);
            DrawableUtils.setViewTint(addTabButton, iconColors);
            DrawableUtils.setViewTint(countButton, iconColors);
            DrawableUtils.setViewTint(menuButton, iconColors);
            DrawableUtils.setViewTint(syncButton, iconColors);
        }
        this.regularTabsButton = (StylingTextView) this.findViewById(R.id.tab_menu_regular_tabs_button);
        this.regularTabsButton.setOnClickListener(new RegularTabsClickListener(this));
        this.privateTabsButton = (StylingTextView) this.findViewById(R.id.tab_menu_private_tabs_button);
        this.privateTabsButton.setOnClickListener(new PrivateTabsClickListener(this));
        // Starts in regular mode. This also queues the matching event to the selector and marks
        // the regular button as selected.
        this.switchTabMode(false);
        // Runs after primaryBar exists, because the margin is read from its layout height.
        this.updateBottomMargin();
        super.onFinishInflate();
    }

    private void updateTabButtons(final boolean privateMode) {
        this.regularTabsButton.setSelected(!privateMode);
        this.privateTabsButton.setSelected(privateMode);
    }

    private void switchTabMode(final boolean privateMode) {
        final TabSelector tabselector = this.tabSelector;
        // The selector is told through a queued event, while the field and buttons are updated
        // immediately.
        tabselector.queueEvent(new SetPrivateModeEvent(tabselector, privateMode));
        this.privateMode = privateMode;
        this.updateTabButtons(privateMode);
    }

    public final void setCompact(final boolean compact) {
        // Returns early when nothing changes, so repeated calls do no layout work.
        if (this.compact != compact) {
            this.compact = compact;
            if (this.atTop) {
                this.tabSelector.onScroll(compact ? 0.05f : -0.15f, -0.75f);
            }
            final int height = this.getResources().getDimensionPixelSize(compact ? R.dimen.tab_menu_bottom_bar_compact_height : R.dimen.tab_menu_bottom_bar_height);
            this.primaryBar.onToggled(compact);
            // The height is written before updateBottomMargin() so that the margin copies the new
            // bar height.
            this.primaryBar.getLayoutParams().height = height;
            this.updateBottomMargin();
            this.tabSelector.updateTabLayout(compact);
        }
    }

    public final void updateBottomMargin() {
        final View mainContainer = this.findViewById(R.id.shadow_container);
        if (mainContainer != null) {
            final LayoutParams params = (LayoutParams) mainContainer.getLayoutParams();
            // At the bottom, the container is lifted by the primary bar's height so it ends above
            // the bar. At the top it needs no margin.
            params.bottomMargin = (this.atTop ? 0 : this.primaryBar.getLayoutParams().height);
            // The mask clears only the vertical gravity bits, so horizontal gravity is kept.
            params.gravity = ((this.atTop ? Gravity.TOP : Gravity.BOTTOM) | (params.gravity & ~Gravity.VERTICAL_GRAVITY_MASK));
            mainContainer.setLayoutParams(params);
        }
    }

    private void updateCountLabel(final int tabCount) {
        // The limit is fixed in code. With 98 tabs the button stays enabled and shows the add
        // label and drawable. At 99 or more it is disabled and shows the limit label, limit color
        // and full drawable.
        final boolean hasAllowedTabs = tabCount < 99;
        final Resources res = this.getResources();
        final String label = hasAllowedTabs ? res.getString(R.string.bottom_add_tab_button) : res.getString(R.string.bottom_tab_limit_button);
        final int textColor = res.getColor(hasAllowedTabs ? R.color.bottombar_text_color : R.color.bottom_tab_limit_text_color);
        final Drawable drawable = hasAllowedTabs ? ResourceDrawables.getDrawable(this.getContext(), R.drawable.tab_menu_add_button) : ResourceDrawables.getDrawable(this.getContext(), R.drawable.tab_menu_full_button);
        for (final View secondaryBar : new View[]{this.secondaryBar, this.primaryBar}) {
            final View addTabButton = secondaryBar.findViewById(R.id.tab_menu_plus_button);
            addTabButton.setEnabled(hasAllowedTabs);
            // An add button may be an ImageView, which gets only the drawable, or a
            // StylingTextView, which also gets the label and color.
            if (addTabButton instanceof ImageView) {
                ((ImageView) addTabButton).setImageDrawable(drawable);
            } else {
                final StylingTextView textView = (StylingTextView) addTabButton;
                textView.setText(label);
                textView.setTextColor(textColor);
                textView.setDrawables(drawable, null, true);
            }
        }
    }

    private boolean isMenuVisible() {
        return this.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void flush() {
        // Records that a show is wanted. If a transition is running, hide() or release() starts
        // the show when it finishes.
        this.hidePending = true;
        if (!this.transitioning) {
            this.show();
        }
    }

    @Override
    public final void requestHide(final Runnable runnable) {
        if (runnable != null) {
            // A null runnable is allowed and is simply not queued.
            this.pendingActions.add(runnable);
        }
        this.hidePending = false;
        if (!this.transitioning) {
            this.startHide();
        }
    }

    private void show() {
        // The flag is set before anything else, so clicks and new requests made during the setup
        // below wait.
        this.transitioning = true;
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("screen_enter").put("destination", "tab_manager").build());
        if (this.tabManager.currentTab != null) {
            this.tabManager.currentTab.stopScrolling();
        }
        // Cancels a delayed hideRunnable posted by an earlier release(), so it cannot run after
        // this show has begun.
        this.removeCallbacks(this.hideRunnable);
        this.tabSelector.setVisibility(View.VISIBLE);
        final TabSelector selector = this.tabSelector;
        // The selector state minus one indexes the mapping table. Only mapped value 1 prepares the
        // selector; any other state skips straight to hide().
        switch (TabDisplayModeSwitch.MAP[selector.state - 1]) {
            case 1: {
                selector.state = TabDisplayMode.SHOWING;
                final Tab2 activeTab = selector.tabModel.currentTab;
                final int activeTabId = activeTab.getId();
                // The current tab's bitmap is handed over after a 20 ms delay. This branch reads
                // the current tab's id, so it expects a current tab.
                selector.postDelayed(new BitmapSinkTask(selector, activeTab, activeTabId), 20L);
                if (selector.labelBitmapPending) {
                    // Renders the label text (and the icon if it fits) into a bitmap at twice the size.
                    final Context context = selector.getContext();
                    final Resources resources = context.getResources();
                    int width = selector.getWidth();
                    int height = selector.getHeight();
                    // After the swap, width is the longer side and height the shorter, so the
                    // sizes below do not depend on orientation.
                    if (width <= height) {
                        final int swap = height;
                        height = width;
                        width = swap;
                    }
                    // With a shorter side of 1080 the label is at most 540 wide, then title size
                    // is 0.06×540 → 32 and subtitle size is 0.053×540 → 28. Both sizes are floored
                    // at 10 for small labels.
                    final int labelWidth = Math.min(height / 2, height - (resources.getDimensionPixelSize(2131427575) << 1));
                    final int availableSpace = (width - (selector.topBarHeight + selector.bottomBarHeight)) / 2;
                    final int titleSize = (int) Math.max(10.0f, 0.06f * labelWidth);
                    final int subtitleSize = (int) Math.max(10.0f, 0.053f * labelWidth);
                    final String title = resources.getString(2131296452);
                    final String subtitle = resources.getString(2131296453, resources.getString(2131297298));
                    final TextPaint paint = new TextPaint();
                    paint.setAntiAlias(true);
                    paint.setTextSize(titleSize);
                    final Layout titleLayout = new StaticLayout(title, paint, labelWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
                    paint.setTextSize(subtitleSize);
                    final Layout subtitleLayout = new StaticLayout(subtitle, paint, labelWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, false);
                    final int textHeight = titleLayout.getHeight() + subtitleSize + subtitleLayout.getHeight();
                    final Drawable icon = DrawableUtils.tintDrawableColor(ResourceDrawables.getDrawable(context, 2130837877), ResourceDrawables.getColor(context, 2131558498));
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    // The subtitle size also serves as the gap below the icon and the gap between
                    // title and subtitle.
                    final int iconHeight = icon.getIntrinsicHeight() + subtitleSize;
                    // The icon is included only if the whole stack fits in half of the long side
                    // left after both bars. Otherwise only the text is drawn.
                    final boolean showIcon = textHeight + iconHeight <= availableSpace;
                    final int bitmapHeight = showIcon ? textHeight + iconHeight : textHeight;
                    // The bitmap is twice the logical size, and the canvas is scaled by 2 below so
                    // drawing code keeps using logical units.
                    final Bitmap bitmap = BitmapUtils.createBitmapSafely(Math.round(labelWidth * 2.0f), Math.round(bitmapHeight * 2.0f), Bitmap.Config.ARGB_8888);
                    // If no bitmap could be made, labelBitmapPending stays true and the label is
                    // built again on the next show.
                    if (bitmap != null) {
                        bitmap.eraseColor(Color.TRANSPARENT);
                        final Canvas canvas = new Canvas(bitmap);
                        canvas.scale(2.0f, 2.0f);
                        if (showIcon) {
                            canvas.save();
                            // Centers the icon horizontally in the label width. After restore, the
                            // canvas moves down by the icon height plus its gap.
                            canvas.translate((labelWidth - icon.getIntrinsicWidth()) / 2.0f, 0.0f);
                            icon.draw(canvas);
                            canvas.restore();
                            canvas.translate(0.0f, iconHeight);
                        }
                        paint.setColor(ResourceDrawables.getColor(context, 2131558498));
                        paint.setTextSize(titleSize);
                        titleLayout.draw(canvas);
                        canvas.translate(0.0f, titleLayout.getHeight() + subtitleSize);
                        paint.setTextSize(subtitleSize);
                        subtitleLayout.draw(canvas);
                        selector.queueEvent(new SetLabelBitmapEvent(selector, bitmap));
                        selector.labelBitmapPending = false;
                    }
                }
                Tab2 previousTab = null;
                // The first tab is queued with TabSetupTask. Each later tab is queued with
                // TabSetupWithCountTask, which also carries the id of the tab before it in list
                // order.
                for (final Iterator<?> iterator = Collections.unmodifiableList(selector.tabModel.tabs).iterator(); iterator.hasNext();) {
                    final Tab2 tab = (Tab2) iterator.next();
                    final int tabId = tab.getId();
                    final boolean isPrivate = tab.isPrivate();
                    if (previousTab == null) {
                        selector.queueEvent(new TabSetupTask(selector, tabId, isPrivate));
                    } else {
                        final int previousTabId = previousTab.getId();
                        selector.queueEvent(new TabSetupWithCountTask(selector, tabId, isPrivate, previousTabId));
                    }
                    // A thumbnail is requested only for tabs whose bitmap is not already cached.
                    if (!selector.thumbnailCache.hasBitmap(tabId)) {
                        selector.requestThumbnail(tab);
                    }
                    previousTab = tab;
                }
                selector.queueEvent(new SetTabCountEvent(selector, activeTabId));
                break;
            }
            default:
                selector.sceneManager.hide();
                break;
        }
        // The tab model stays suspended while the menu is up. startHide() clears this.
        this.tabManager.suspended = true;
    }

    @Override
    public final void hide() {
        // Finishes showing: the menu becomes visible, the page controller is hidden and its
        // counter is raised. release() lowers the counter again.
        this.presenter.onShown();
        this.setVisibility(View.VISIBLE);
        final TabVisibilityController tv = ((BaseActivity) this.getContext()).getBrowserFragment().pageController;
        tv.hide();
        ++tv.visibilityCounter;
        this.findViewById(R.id.tab_selector_container).setVisibility(View.VISIBLE);
        this.setEnabledState(true);
        this.requestFocus(); // once enabled, as a disabled view takes no focus
        this.transitioning = false;
        // If requestHide() came in during the show, hidePending is false and the hide starts
        // immediately.
        if (!this.hidePending) {
            this.startHide();
        }
    }

    private void startHide() {
        this.transitioning = true;
        // Any open overlay is closed before the hide begins.
        this.hideOverlay();
        this.tabManager.suspended = false;
        this.presenter.onHiding();
        final TabSelector selector = this.tabSelector;
        switch (TabDisplayModeSwitch.MAP[selector.state - 1]) {
            // For mapped state 1, release() runs at once. Otherwise the selector is marked HIDING
            // and a reset event is queued.
            case 1:
                selector.sceneManager.release();
                break;
            default:
                selector.state = TabDisplayMode.HIDING;
                selector.queueEvent(new ResetStateEvent(selector));
                break;
        }
    }

    @Override
    public final void release() {
        this.setEnabledState(false);
        this.findViewById(R.id.tab_selector_container).setVisibility(View.INVISIBLE);
        final TabVisibilityController tv = ((BaseActivity) this.getContext()).getBrowserFragment().pageController;
        // Undoes the increment made in hide(). The page controller is shown again unless the
        // current tab is fullscreen.
        --tv.visibilityCounter;
        if (!this.tabManager.currentTab.isFullscreen()) {
            tv.show();
        }
        // INVISIBLE, so the view keeps its layout space.
        this.setVisibility(View.INVISIBLE);
        this.transitioning = false;
        // Queued actions run in the order they were added, after transitioning is cleared, so an
        // action may start a new request.
        while (!this.pendingActions.isEmpty()) {
            this.pendingActions.poll().run();
        }
        // If flush() came in during the hide, the menu shows again. Otherwise hideRunnable is
        // posted 250 ms later; show() cancels it if it has not run yet.
        if (this.hidePending) {
            this.show();
        } else {
            this.postDelayed(this.hideRunnable, 250L);
        }
    }

    @Override
    public final void selectTab(final Tab2 tab) {
        this.presenter.selectTab(tab);
    }

    @Override
    public final void setVisible(final boolean privateMode) {
        // Unlike switchTabMode(), this queues no event to the selector. It only updates the field
        // and the buttons.
        this.privateMode = privateMode;
        this.updateTabButtons(privateMode);
    }

    private void setEnabledState(final boolean state) {
        this.setEnabled(state);
        this.tabSelector.setEnabled(state);
    }

    @Override
    public void onClick(final View v) {
        // Clicks are dropped while the menu is disabled (after release()) or during a transition.
        if (!this.isEnabled()) {
            return;
        }
        if (this.transitioning) {
            return;
        }
        final int id = v.getId();
        String action = null;
        // Only these ids produce an analytics action. The more button and the overlay background
        // send no event.
        switch (id) {
            case R.id.overlay_reopen_button:
                action = "reopen";
                break;
            case R.id.overlay_close_all_button:
                action = "close_all";
                break;
            case R.id.tab_menu_sync_button:
                action = "sync";
                break;
            case R.id.tab_menu_plus_button:
                action = "add";
                break;
            case R.id.tab_menu_count_button:
                action = "count";
                break;
        }
        if (action != null) {
            AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("tab_selector_menu").put("action", action).build());
        }
        if (id == R.id.tab_menu_count_button) {
            if (!this.transitioning) {
                this.presenter.openPanel(this);
            }
        } else if (id == R.id.tab_menu_sync_button) {
            SignInFragment.show("settings");
        } else if (id == R.id.tab_menu_plus_button) {
            // The button stays unclickable until the queued AddTabRunnable runs in release(). The
            // selector gets the AddTabCallback as a tabs update.
            v.setClickable(false);
            this.pendingActions.add(new AddTabRunnable(this, v));
            this.tabSelector.queueTabsUpdate(new AddTabCallback(this));
        } else if (id == R.id.tab_menu_more_button) {
            this.showOverlay();
        } else {
            final View overlay = this.findViewById(R.id.overlay);
            // Overlay buttons act only while the overlay is enabled, which is how it is marked as
            // shown.
            if (overlay != null && overlay.isEnabled()) {
                if (id == R.id.overlay_close_all_button) {
                    this.hideOverlay();
                    this.tabManager.openNewTab();
                } else if (id == R.id.overlay_reopen_button) {
                    this.hideOverlay();
                    final RecentlyClosedTabs recentTabs = this.tabManager.recentTabs;
                    // An empty history passes null to ReopenTabRunnable. Otherwise pop() removes
                    // the entry it returns.
                    final ClosedTab t = recentTabs.tabs.isEmpty() ? null : recentTabs.tabs.pop();
                    this.tabSelector.queueTabsUpdate(new ReopenTabRunnable(this, t));
                } else if (id == R.id.overlay) {
                    // A tap on the overlay background goes through the enabled check above, so it
                    // closes the overlay.
                    this.toggleOverlay();
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // Back is consumed only while the overlay is shown. Menu always toggles the overlay.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isOverlayShown()) {
            this.hideOverlay();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            this.toggleOverlay();
        } else {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * The overlay's enabled flag, not its visibility, marks it as shown.
     */
    private boolean isOverlayShown() {
        final View overlay = this.findViewById(R.id.overlay);
        return overlay != null && overlay.isEnabled();
    }

    private void toggleOverlay() {
        if (this.isOverlayShown()) {
            this.hideOverlay();
        } else {
            this.showOverlay();
        }
    }

    private void showOverlay() {
        View overlay = this.findViewById(R.id.overlay);
        // On first use the stub is inflated and the overlay starts disabled, so the check below
        // treats it as hidden and runs the full show path.
        if (overlay == null) {
            overlay = ((ViewStub) this.findViewById(R.id.overlay_view_stub)).inflate();
            overlay.setEnabled(false);
            this.findViewById(R.id.overlay).setOnClickListener(this);
            this.findViewById(R.id.overlay_close_all_button).setOnClickListener(this);
            this.findViewById(R.id.overlay_reopen_button).setOnClickListener(this);
        }
        if (!this.isOverlayShown()) {
            this.updateBottomMargin();
            // The tab count is refreshed each time the overlay opens, which enables or disables
            // the add buttons at the 99-tab limit.
            this.updateCountLabel(Collections.unmodifiableList(this.tabManager.tabs).size());
            overlay.setEnabled(true);
            this.requestFocus(); // takes the back key again where the page shown after a closed tab took the focus
            // The reopen button is hidden when no closed tabs exist.
            final int lastTabsVisibility = this.tabManager.recentTabs.tabs.isEmpty() ? View.GONE : View.VISIBLE;
            overlay.findViewById(R.id.overlay_reopen_button).setVisibility(lastTabsVisibility);
            ScaleAnimations.createScaleIn(overlay, this.getAnimationDuration()).start();
            overlay.setVisibility(View.VISIBLE);
        }
    }

    private int getAnimationDuration() {
        final boolean rtl = AppInfo.isRtl(this.findViewById(R.id.overlay));
        // Picks an Anchor corner: the top corner on the end side when atTop, else the bottom one,
        // with left and right swapped in RTL. The value is passed to the scale animations.
        final int fromX = rtl ? Anchor.TOP_LEFT : Anchor.TOP_RIGHT;
        final int toX = rtl ? Anchor.BOTTOM_LEFT : Anchor.BOTTOM_RIGHT;
        return this.atTop ? fromX : toX;
    }

    private void hideOverlay() {
        final View overlay = this.findViewById(R.id.overlay);
        // Disabling the overlay marks it as hidden at once, even while the scale-out animation is
        // still playing.
        if (this.isOverlayShown() && overlay != null && overlay.getVisibility() != View.GONE) {
            overlay.setEnabled(false);
            ScaleAnimations.createScaleOut(overlay, this.getAnimationDuration()).start();
        }
    }

    private void setMargin(final View v, final int margin) {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
        // The margin goes on the end side: left in RTL layouts, right otherwise.
        if (AppInfo.isRtl(this)) {
            params.leftMargin = margin;
        } else {
            params.rightMargin = margin;
        }
        v.setLayoutParams(params);
    }

    private static int computeSpacing(final int n, final float stride, final float itemSize) {
        // Spans n item slots plus n+1 gaps. For example, a stride of 120 and an item size of 120
        // with n = 1 give 120×2 + 120 = 360.
        return (int) (stride * (n + 1) + n * itemSize);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The compact bar lays out 5 item slots and the full bar 6.
        final int total = this.compact ? 5 : 6;
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final float iconSize = this.getResources().getDimension(R.dimen.tab_menu_bottom_bar_item_size);
        // The gap is the width left after all items, split over total−1 gaps. For width 1080, item
        // size 120 and 5 items, (1080−600)/4 = 120.
        final float stride = (width - total * iconSize) / (total - 1);
        this.setMargin(this.primaryBar.findViewById(R.id.tab_menu_sync_button), computeSpacing(1, stride, iconSize));
        this.setMargin(this.primaryBar.findViewById(R.id.tab_menu_plus_button), (int) stride);
        // When compact, n is 0 and the count button gets a single gap. When full, n is 1 and it
        // also spans one item slot, like the sync button.
        this.setMargin(this.primaryBar.findViewById(R.id.tab_menu_count_button), computeSpacing(total - 5, stride, iconSize));
        // Margins are set before the superclass measures, so they apply in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void updateTabCount(final int tabCount) {
        ((TabCountButton) this.secondaryBar.findViewById(R.id.tab_menu_count_button)).setCount(tabCount);
        ((TabCountButton) this.primaryBar.findViewById(R.id.tab_menu_count_button)).setCount(tabCount);
        final int selectedIndex = this.tabManager.getTabCount();
        // indexOf returns −1 when the current tab is not in the list, which yields position 0
        // here.
        final int position = Collections.unmodifiableList(this.tabManager.tabs).indexOf(this.tabManager.currentTab) + 1;
        // Announces the current tab's 1-based position over the model's tab count. The tabCount
        // argument feeds only the two count buttons.
        this.tabSelector.setContentDescription(this.getResources().getString(R.string.tab_selector_announce_selected_tab_over_total, new Object[]{position, selectedIndex}));
    }

    @Override
    public final void onImportance(final Importance importance) {
    }

    @Override
    public final void onStateChangedWithFlag(final boolean newState, final boolean withFlag) {
        // Opens the panel only for a true state while the menu is VISIBLE. After release() the
        // menu is INVISIBLE, so nothing opens.
        if (newState && this.isMenuVisible()) {
            this.openPanel();
        }
    }

    @Override
    public final void onStateChanged(final boolean newState) {
        // Same rule as the flagged variant. The flag is ignored.
        if (newState && this.isMenuVisible()) {
            this.openPanel();
        }
    }

    private void openPanel() {
        this.presenter.openPanel(this);
    }
}
