/*
 * Main bottom toolbar: it turns button clicks into MenuAction values for its observers, reflects
 * the current tab in its buttons, and shows or hides itself with a slide animation. The
 * constructors register it with the host's fullscreen manager and tab model through handlers built
 * with this bar, and the public static helpers let outside code read and change its private state.
 * updateVisibility decides whether the bar should show from expanded, the tab model's suspended
 * flag, fullscreen state and the fullScreen field. onGlobalLayout sets fullScreen when the visible
 * window is much shorter than the screen in RESIZE soft-input mode. animateBar keeps the host's
 * bottom padding equal to the bar's current height and, with a menu button present, shows that
 * button in place of the hidden bar.
 */
package com.opera.android.bar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageSwitcher;

import com.opera.android.custom_views.OrientationButton;
import com.opera.android.custom_views.OrientationLinearLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.TabCountButton;
import com.opera.android.utilities.DisplayUtil;

import java.util.Iterator;

import unnamed.AnalyticsEvent;
import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.BottomBarActionHandler;
import unnamed.BottomBarSlideListener;
import unnamed.BaseBrowserActivity;
import unnamed.CheckedListener;
import unnamed.FullscreenManager;
import unnamed.HideAnimatorListener;
import unnamed.HideBarRunnable;
import unnamed.IndexListener;
import unnamed.LayoutRequestRunnable;
import unnamed.ListenerList;
import unnamed.MenuAction;
import unnamed.ShowBarRunnable;
import unnamed.SoftInputMode;
import unnamed.SoftInputModes;
import unnamed.Tab2;
import unnamed.TabChangeListener;
import unnamed.TabEventListener;
import unnamed.TabModel;
import unnamed.TabSelectedListener;
import unnamed.ToggleListener;
import unnamed.ToolbarButtons;
import unnamed.TrackingListener;
import unnamed.ViewFinder;

public class BottomNavigationBar extends OrientationLinearLayout implements View.OnClickListener, View.OnLongClickListener, ViewTreeObserver.OnGlobalLayoutListener, ToggleListener {
    /**
     * Extra drawable state merged in onCreateDrawableState while selected is true.
     */
    private final static int[] activeState = {2130772382};
    // Minimum height difference, in dp, treated as an open soft keyboard
    private final static int buttonHeight;
    static {
        // One specific manufacturer and device pair uses 160, every other device 100;
        // onGlobalLayout scales this by display density, so 100 at density 2.0 needs a gap of more
        // than 200 px.
        buttonHeight = "Meizu".equalsIgnoreCase(Build.MANUFACTURER) && "mx2".equalsIgnoreCase(Build.DEVICE) ? 160 : 100;
    }
    public final BottomBarSlideListener clickHandler = new BottomBarSlideListener(this, (byte) 0);
    public StylingImageButton menuButton;
    /**
     * Each observer receives the MenuAction for every accepted click.
     */
    public ListenerList<IndexListener> observers = new ListenerList();
    private final BaseBrowserActivity host;
    private TabCountButton tabCountButton;
    private ToolbarButtons iconSwitcher;
    private View backView;
    private View homeView;
    private View searchView;
    /**
     * True while the last applied tab is private; it drives the drawable state and each
     * OrientationButton's private mode.
     */
    private boolean selected;
    /**
     * Changed through setExpanded; while false, updateVisibility always hides the bar.
     */
    private boolean expanded;
    /**
     * Set by onGlobalLayout; while true, animateBar only updates the padding and leaves visibility
     * alone.
     */
    private boolean fullScreen;
    /**
     * Set by animateBar when a slide starts; in this class only clearAnimating resets it, and
     * clicks are ignored until then.
     */
    private boolean animating;
    /**
     * Parent height at the last onGlobalLayout check; the keyboard test runs again only when it
     * changes. currentHeight is the value last passed to host.setBottomPadding.
     */
    private int lastHeight;
    private int currentHeight;

    public static void setTabCount(BottomNavigationBar bar, int count) {
        bar.tabCountButton.setCount(count);
    }

    // Applies the state of the given tab to the bar's buttons
    public static void applyState(BottomNavigationBar bar, Tab2 tab) {
        // Private mode is reapplied only when it changes, so the buttons and drawable state
        // refresh once per switch rather than on every tab update.
        boolean highlighted = tab.isPrivate();
        if (bar.selected != highlighted) {
            bar.selected = highlighted;
            for (CheckedListener child : bar.orientationChildren) {
                if (child instanceof OrientationButton) {
                    ((OrientationButton) child).setPrivateMode(bar.selected);
                }
            }
            bar.refreshDrawableState();
        }
        // Search and home swap places: a start page shows search, any other page shows home.
        bar.searchView.setVisibility(tab.isStartPage() ? View.VISIBLE : View.GONE);
        bar.homeView.setVisibility(!tab.isStartPage() ? View.VISIBLE : View.GONE);
        bar.backView.setEnabled(tab.canGoBack());
        bar.iconSwitcher.update(tab);
        // The visibility update is animated, so a tab change slides the bar in or out.
        bar.updateVisibility(true);
        // Fullscreen tabs draw the bar at 90% opacity.
        bar.setAlpha(tab.isFullscreen() ? 0.9F : 1.0F);
    }

    /**
     * These static helpers expose private state to code outside the class; clearAnimating must be
     * called when a slide ends, or clicks stay ignored.
     */
    public static boolean isAnimating(BottomNavigationBar bar) {
        return bar.animating;
    }

    public static boolean isFullScreen(BottomNavigationBar bar) {
        return bar.fullScreen;
    }

    public static void clearAnimating(BottomNavigationBar bar) {
        bar.animating = false;
    }

    public static void refresh(BottomNavigationBar bar) {
        bar.updateVisibility(true);
    }

    public static StylingImageButton getMenuButton(BottomNavigationBar bar) {
        return bar.menuButton;
    }

    /**
     * Each constructor casts the context to BaseBrowserActivity, which throws for any other
     * context, and registers the listeners before inflation.
     */
    public BottomNavigationBar(Context context) {
        super(context);
        host = (BaseBrowserActivity) context;
        setupListeners();
    }

    public BottomNavigationBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        host = (BaseBrowserActivity) context;
        setupListeners();
    }

    public BottomNavigationBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        host = (BaseBrowserActivity) context;
        setupListeners();
    }

    /**
     * Adds this bar as a fullscreen listener, makes BottomBarActionHandler the first click
     * observer, and adds two tab observers and one tab-model observer, each built with this bar.
     */
    private void setupListeners() {
        host.fullscreenManager.addListener(this);
        observers.add(new BottomBarActionHandler(host));

        TabModel tabController = host.getTabController();
        tabController.addTabObserver(new TabSelectedListener(this));
        tabController.addObserver(new TabChangeListener(this));
        tabController.addTabObserver(new TabEventListener(this));
    }

    /**
     * Hiding always animates; a show request while in fullscreen only turns fullscreen off and
     * does not animate here.
     */
    public final void setBarVisible(boolean visible) {
        if(!visible || !host.fullscreenManager.isInFullscreen()) {
            animateBar(visible, true);
        } else {
            host.fullscreenManager.setFullscreen(false);
        }
    }

    /**
     * Makes this bar the click listener of every OrientationButton child and of the icon switcher,
     * then binds the tab-count, home, search and back views by id; only the back view gets a
     * long-click listener.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        Iterator orientationButton = this.orientationChildren.iterator();

        while(orientationButton.hasNext()) {
            CheckedListener child = (CheckedListener)orientationButton.next();
            if(child instanceof OrientationButton) {
                ((OrientationButton)child).setOnClickListener(this);
            }
        }

        this.tabCountButton = (TabCountButton) ViewFinder.findView(this, 2131493224);
        this.iconSwitcher = new ToolbarButtons((ImageSwitcher)this.findViewById(2131493548));
        this.iconSwitcher.setClickListener(this);
        this.homeView = this.findViewById(2131493222);
        this.searchView = this.findViewById(2131493223);
        this.backView = this.findViewById(2131493187);
        this.backView.setOnLongClickListener(this);
    }

    /**
     * While selected, room for activeState is reserved in the array and then merged in;
     * refreshDrawableState in applyState triggers this.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        if(selected) {
            drawableState = super.onCreateDrawableState(extraSpace + activeState.length);
            mergeDrawableStates(drawableState, activeState);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }

    /**
     * Both fullscreen callbacks ignore their arguments and recompute visibility with animation.
     */
    @Override
    public final void onStateChangedWithFlag(boolean visible, boolean animate) {
        updateVisibility(true);
    }

    @Override
    public final void onStateChanged(boolean visible) {
        updateVisibility(true);
    }

    /**
     * Only a real change updates visibility, and without animation.
     */
    public final void setExpanded(boolean expanded) {
        if(this.expanded != expanded) {
            this.expanded = expanded;
            this.updateVisibility(false);
        }

    }

    /**
     * The reversed orientation shows two extra buttons and uses the other height dimension; the
     * height goes into the layout params and, while visible, into the host's bottom padding.
     */
    @Override
    public final void applyOrientation() {
        super.applyOrientation();
        boolean seekEnabled = this.reversed;
        // The two extra buttons appear only in the reversed orientation.
        int buttonState = seekEnabled ? View.VISIBLE : View.GONE;
        this.findViewById(2131493225).setVisibility(buttonState);
        this.findViewById(2131493226).setVisibility(buttonState);
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = this.getBarHeight();
        this.setLayoutParams(params);
        if(this.getVisibility() == View.VISIBLE) {
            this.currentHeight = this.getBarHeight();
            this.host.setBottomPadding(this.currentHeight);
        }

        TabModel tabController = this.host.getTabController();
        // Unless the tab model is suspended, restoring is set to the opposite of reversed. In
        // fullscreen with no active controller, every listener is then told the new state:
        // reversed true sets restoring false and sends onStateChanged(true).
        if(!tabController.suspended) {
            boolean enabled = !this.reversed;
            FullscreenManager fullscreenManager = this.host.fullscreenManager;
            fullscreenManager.restoring = enabled;
            if(fullscreenManager.fullscreen && !fullscreenManager.isControllerActive()) {
                for (ToggleListener listener : fullscreenManager.listeners) {
                    listener.onStateChanged(!enabled);
                }
            }
        }

    }

    /**
     * Ignored while a slide runs. Otherwise it logs the click and sends the matching MenuAction to
     * each observer in list order; an id in neither switch logs a null button and sends
     * MenuAction.NONE.
     */
    @Override
    public void onClick(View view) {
        if(!animating) {
            int id = view.getId();
            TrackingListener tracker = AppServices.getAnalytics();
            AnalyticsEvent activeSection = AnalyticsEvent.create("tool_bar_button_clicked");
            String actionString = null;
            switch (id) {
                case 2131493187:
                    actionString = "back";
                    break;
                case 2131493191:
                    actionString = "bottom_menu";
                    break;
                case 2131493222:
                    actionString = "home";
                    break;
                case 2131493223:
                    actionString = "search";
                    break;
                case 2131493224:
                    actionString = "tab_manager";
                    break;
                case 2131493226:
                    actionString = "full_screen";
                    break;
                case 2131493549:
                    actionString = "forward";
                    break;
                case 2131493550:
                    actionString = "reload";
                    break;
                case 2131493686:
                    actionString = "exit_full_screen";
                    break;
            }
            tracker.onCustomEvent(activeSection.put("button", actionString).build());

            int barAction = MenuAction.NONE;
            switch (id) {
                case 2131493187:
                    barAction = MenuAction.BACK;
                    break;
                case 2131493191:
                    barAction = MenuAction.EXPAND_MENU;
                    break;
                case 2131493222:
                    barAction = MenuAction.HOME;
                    break;
                case 2131493223:
                    barAction = MenuAction.SEARCH;
                    break;
                case 2131493224:
                    barAction = MenuAction.TAB_MANAGER;
                    break;
                case 2131493226:
                    barAction = MenuAction.FULL_SCREEN;
                    break;
                case 2131493549:
                    barAction = MenuAction.FORWARD;
                    break;
                case 2131493550:
                    barAction = MenuAction.RELOAD;
                    break;
                case 2131493686:
                    barAction = MenuAction.EXIT_FULL_SCREEN;
            }

            Iterator indexListener = this.observers.iterator();

            while(indexListener.hasNext()) {
                IndexListener listener = (IndexListener)indexListener.next();
                listener.onSelected(barAction);
            }

        }
    }

    /**
     * Anchors the current tab's history popup to the back view; a long press on back calls this.
     */
    public final void showTooltip() {
        AppInfo.showHistoryPopup(this.getContext(), backView, host.getTabController().currentTab, true);
    }

    /**
     * Runs the keyboard test only when the parent's height changes. The keyboard counts as open
     * when the screen height minus the visible frame height is more than buttonHeight in pixels:
     * 1920 − 1100 = 820 > 100 × 3.0 = 300. The result is stored only in RESIZE soft-input mode,
     * and in other modes it stays false.
     */
    @Override
    public void onGlobalLayout() {
        int parentStateCount = ((View)this.getParent()).getHeight();
        if(parentStateCount != this.lastHeight) {
            this.lastHeight = parentStateCount;
            Rect rect = new Rect();
            this.getWindowVisibleDisplayFrame(rect);
            int windowHeight = rect.height();
            boolean keyboardActive = DisplayUtil.getHeightPixels() - windowHeight > (float)buttonHeight * this.getResources().getDisplayMetrics().density;
            if(this.fullScreen != keyboardActive) {
                this.fullScreen = SoftInputMode.getMode() == SoftInputModes.RESIZE ? keyboardActive:false;
                // Turning on hides the bar and menu button at once with zero padding and no
                // animation; turning off posts HideBarRunnable to the view's message queue.
                if(this.fullScreen) {
                    this.currentHeight = 0;
                    this.host.setBottomPadding(this.currentHeight);
                    this.setVisibility(View.GONE);
                    if(this.menuButton != null) {
                        this.menuButton.setVisibility(View.GONE);
                    }
                } else {
                    this.post(new HideBarRunnable(this));
                }
            }

        }
    }

    /**
     * Same popup as showTooltip, shown only for the back view; returning true consumes the long
     * press.
     */
    @Override
    public boolean onLongClick(View view) {
        if(view.getId() == 2131493187) {
            showTooltip();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a pixel size from one of two dimension resources, picked by reversed.
     */
    public final int getBarHeight() {
        Resources resources = this.getResources();
        return this.reversed ? resources.getDimensionPixelSize(2131427502) : resources.getDimensionPixelSize(2131427501);
    }

    /**
     * The bar should show only when expanded is true and none of these hold: tab model suspended,
     * fullscreen, the fullScreen field, or an active fullscreen controller.
     */
    private void updateVisibility(boolean animate) {
        FullscreenManager fullscreenManager = this.host.fullscreenManager;
        boolean inFullScreen = fullscreenManager.isInFullscreen();
        TabModel tabController = this.host.getTabController();
        boolean suspended = tabController.suspended;
        boolean isOrientationButtons = !this.expanded || suspended || inFullScreen || this.fullScreen || fullscreenManager.isControllerActive();
        this.animateBar(!isOrientationButtons, animate);
    }

    private void animateBar(boolean visible, boolean animate) {
        // Padding is updated first on every call, even when fullScreen then stops the rest.
        this.currentHeight = visible ? this.getBarHeight() : 0;
        this.host.setBottomPadding(this.currentHeight);
        if(!this.fullScreen) {
            // showMenuButton is true when the bar is hidden and the separate menu button should be shown.
            boolean showMenuButton = false;
            // The separate menu button is wanted only when the bar hides while expanded, in
            // fullscreen, with no active controller and an unsuspended tab model.
            if (this.expanded && !visible) {
                FullscreenManager fullScreenManager = this.host.fullscreenManager;
                boolean controllerActive = fullScreenManager.isControllerActive();
                boolean isInFullScreen = fullScreenManager.isInFullscreen();
                TabModel tabController = this.host.getTabController();
                boolean suspended = tabController.suspended;
                showMenuButton = !controllerActive && isInFullScreen && !suspended;
            }

            // Acts when the target differs from the current visibility, or while a slide runs so
            // it can be redirected; a running slide is cancelled first.
            if (visible != (this.getVisibility() == View.VISIBLE) || this.animating) {
                if (this.animating) {
                    animate().cancel();
                }

                // Without a menu button, visibility is set directly with no animation.
                if (this.menuButton == null) {
                    this.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    Runnable updateButton = null;
                    if (visible) {
                        updateButton = null;
                        this.menuButton.setVisibility(View.GONE);
                    } else if (showMenuButton) {
                        updateButton = new ShowBarRunnable(this);
                    }

                    // A hidden bar is first made visible and LayoutRequestRunnable is posted so it
                    // can slide. It then moves down by its own height to hide or back to 0 to
                    // show; a 56 px bar ends at translationY 56 when hidden. HideAnimatorListener
                    // gets the menu-button action and the target state.
                    if (animate) {
                        if (this.getVisibility() != View.VISIBLE) {
                            this.setVisibility(View.VISIBLE);
                            this.post(new LayoutRequestRunnable(this));
                        }

                        int shift = 0;
                        if (!visible) {
                            shift = this.getHeight();
                        }

                        int duration = this.getResources().getInteger(2131689498);
                        this.animating = true;
                        this.animate().setDuration((long) duration).translationY((float) shift).setListener(new HideAnimatorListener(this, updateButton, visible)).start();
                        return;
                    }

                    // Without animation, visibility changes at once and any menu-button action
                    // runs right away.
                    this.setVisibility(visible ? View.VISIBLE : View.GONE);
                    if (updateButton != null) {
                        updateButton.run();
                        return;
                    }

                    return;
                }
            } else if (this.menuButton != null) {
                this.menuButton.setVisibility(showMenuButton ? View.VISIBLE : View.GONE);
            }

        }
    }
}
