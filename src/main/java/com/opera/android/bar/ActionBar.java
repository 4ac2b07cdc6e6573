/*
 * Top bar view that switches between the omnibar layout, find-in-page and two lazily inflated bars
 * through setBarMode. The view finds omniLayout in onFinishInflate, and bindCommands later
 * attaches a URL bar controller, which showOmnibar and hideOmnibar then use to set focus. A
 * shimmer drawable clipped toward the text direction serves as the progress drawable. Pressed
 * state and text direction come from helper objects created with the view, and the direction is
 * refreshed on attach.
 */
package com.opera.android.bar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.ToolbarProgressBar;

import unnamed.ActionBarListener;
import unnamed.ActionModeTopMarginCallback;
import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.DirectionHost;
import unnamed.FindBarViews;
import unnamed.ImeAction;
import unnamed.CollapseAnimationListener;
import unnamed.LayoutParamsUpdateListener;
import unnamed.LoadState;
import unnamed.Mode;
import unnamed.ModeIndexMap;
import unnamed.Pressable;
import unnamed.PressedStateHelper;
import unnamed.RtlViewAdjuster;
import unnamed.SearchBridge;
import unnamed.ShimmerDrawable;
import unnamed.Tab2;
import unnamed.TabModel;
import unnamed.TextDirectionHelper;
import unnamed.ToolbarHolder;
import unnamed.DrawableUtils;
import unnamed.UrlBarController;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHelper;
import android.support.v4.content.ContextCompat;

/**
 * Contains omnibox, progress bar, etc.
 */
public class ActionBar extends WindowInsetsHelper implements
        View.OnClickListener, View.OnLongClickListener, DirectionHost, Pressable {

    private static final int[] themeStates = new int[]{
            R.attr.state_options_hidden
    };

    /** {@link LoadState} */
    public int barMode = LoadState.OMNIBAR;

    /**
     * Set by bindCommands; showViewTooltip reads its current tab.
     */
    public TabModel toolbarColors;

    /**
     * Found among the inflated children in onFinishInflate.
     */
    public OmniLayout omniLayout;

    public ToolbarProgressBar progressBar;

    public final PressedStateHelper stateHolder = new PressedStateHelper(this);

    private final ToolbarHolder findBar = new ToolbarHolder(this);

    public final FindBarViews progressStrip = new FindBarViews(this);

    /**
     * Posted to a new Handler on the first size change, then cleared.
     */
    private Runnable pendingRunnable;

    /**
     * Makes the pending-runnable check run only on the first size change.
     */
    private boolean sizeChangedOnce;

    protected TextDirectionHelper styling;

    protected RtlViewAdjuster styleListener;

    /**
     * Wrapped in a ClipDrawable and used as the progress bar's drawable.
     */
    private final ShimmerDrawable shimmer = new ShimmerDrawable();

    /**
     * The URL bar controller from bindCommands; showOmnibar and hideOmnibar need it to be set.
     */
    private UrlBarController commandBar;

    public static TabModel colorsOf(ActionBar button) {
        return button.toolbarColors;
    }

    /**
     * The show animation restarts from the current progress toward 1, so an interrupted animation
     * continues from where it stopped. Reload is enabled only when the tab has content.
     */
    public static void applyTab(ActionBar bar, Tab2 tab) {
        OmniLayout omniLayout = bar.omniLayout;
        float progress = omniLayout.getShowProgress();
        omniLayout.showAnimator.cancel();
        omniLayout.showAnimator.setFloatValues(progress, 1.0F);
        omniLayout.leftView.setVisibility(View.VISIBLE);
        omniLayout.showAnimator.start();
        omniLayout.leftView.findViewById(R.id.bar_button_reload).setEnabled(tab.hasContent());
        omniLayout.switcher.update(tab);
    }

    public static UrlBarController commandBarOf(ActionBar bar) {
        return bar.commandBar;
    }

    public static OmniLayout omniLayoutOf(ActionBar bar) {
        return bar.omniLayout;
    }

    public ActionBar(Context context) {
        super(context);
        // Each constructor creates the direction helpers that setProgressBar and the direction
        // callbacks rely on.
        initStyling(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyling(context, attrs);
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyling(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        omniLayout = (OmniLayout) findViewById(R.id.omniLayout);
        // The listener can only be attached once the inflated children exist.
        omniLayout.listener = new ActionBarListener(this);
        super.onFinishInflate();
    }

    /**
     * The clip grows from the right in RTL and from the left otherwise, so progress fills from the
     * start side.
     */
    public final void setProgressBar(ToolbarProgressBar bar) {
        progressBar = bar;
        ClipDrawable autoMirrored = new ClipDrawable(shimmer,
                styling.isRtl() ? Gravity.RIGHT : Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(autoMirrored);
        Resources resources = getContext().getResources();
        shimmer.tint = resources.getColorStateList(R.color.primary_clickable_tint);
    }

    /**
     * Wires the command button to the controller, makes the button the controller's state
     * listener, and turns off focus until showOmnibar turns it on.
     */
    public final void bindCommands(UrlBarController bar,
                                   TabModel manager,
                                   SearchBridge bridge) {
        toolbarColors = manager;
        commandBar = bar;
        CommandButton button = omniLayout.commandButton;
        button.addressBar = bar;
        button.addressBar.stateListener = button;
        button.searchHandler = bridge;
        commandBar.disableFocus();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!sizeChangedOnce) {
            sizeChangedOnce = true;
            // Post the pending runnable once the bar has been sized for the first time.
            if (pendingRunnable != null) {
                new Handler().post(pendingRunnable);
                pendingRunnable = null;
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void showViewTooltip(View view) {
        AppInfo.showHistoryPopup(getContext(), view, toolbarColors.currentTab, true);
    }

    /**
     * stateHolder is null while the superclass constructor runs, because field initializers run
     * after it; the null check covers drawable-state calls made then. When pressed, extra room is
     * reserved and the pressed set is merged in.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (stateHolder != null && stateHolder.pressed) {
            int[] r = PressedStateHelper.PRESSED_STATE_SET;
            drawableState = super.onCreateDrawableState(r.length + extraSpace);
            mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    @Override
    public final void setPressedState(boolean pressed, boolean animate) {
        stateHolder.setPressed(pressed, animate);
    }

    @Override
    public final boolean isPressedState() {
        return stateHolder.pressed;
    }

    /**
     * Repeating the current mode does nothing. Otherwise every LoadState value is visited, and its
     * section is shown if it matches the new mode and hidden if not.
     */
    public final void setBarMode(int mode) {
        if (barMode == mode) {
            return;
        }
        barMode = mode;
        for (int modeToConsider : LoadState.values()) {
            boolean on = modeToConsider == barMode;
            // ORDINALS is indexed by mode minus one, so mode values start at 1.
            switch (ModeIndexMap.ORDINALS[modeToConsider - 1]) {
                case 1: {
                    omniLayout.setVisibility(on ? View.VISIBLE : View.GONE);
                    break;
                }
                case 2: {
                    FindInPage page = (FindInPage) findViewById(R.id.find_in_page);
                    if (page != null) {
                        page.setVisibility(on ? VISIBLE : GONE);
                        // Find-in-page is reset only when it is the new mode: the pressed state
                        // picks the highlight colour and button states, and the counts reset so
                        // the buttons and match label start empty.
                        if (barMode == LoadState.FIND_IN_PAGE) {
                            FindInPage bar = (FindInPage) findViewById(R.id.find_in_page);
                            boolean b = stateHolder.pressed;
                            bar.activeColor = b ? R.color.color_blue : R.color.default_highlight_color;
                            bar.finder = bar.pageState.getPageActionListener();
                            bar.queryInput.selectAll();
                            bar.queryInput.requestFocus();
                            bar.closeButton.setPressedState(b, false);
                            bar.previousButton.setPressedState(b, false);
                            bar.nextButton.setPressedState(b, false);
                            bar.container.setPrivate(b);
                            bar.matchCount = 0;
                            bar.currentMatch = 0;
                            bar.searching = false;
                            bar.updateButtons();
                            bar.matchCountView.setVisibility(View.GONE);
                            ViewFinder.showKeyboard(bar.queryInput);
                            if (bar.callback != null) {
                                bar.callback.show();
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    ToolbarHolder holder = findBar;
                    if (on) {
                        if (!holder.isContainerVisible()) {
                            // Inflate the toolbar lazily on first use.
                            if (holder.container == null) {
                                // The stub is inflated only when the container is first needed;
                                // later switches only toggle visibility.
                                holder.container = (ViewGroup) ((ViewStub) ViewFinder.find(holder.view, 2131493672)).inflate();
                                holder.toolbar = (Toolbar) ViewFinder.find(holder.container, 2131493086);
                                DrawableUtils.tintToolbarNavIcon(holder.toolbar);
                                if (AppServices.getSettings().isTablet()) {
                                    holder.container.findViewById(2131493087).setVisibility(View.VISIBLE);
                                }
                            }
                            holder.container.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (holder.isContainerVisible()) {
                            // Hiding clears the toolbar menu as well as the container.
                            holder.toolbar.getMenu().clear();
                            holder.container.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                case 4: {
                    FindBarViews views = progressStrip;
                    if (on) {
                        if (!views.isVisible()) {
                            // Inflate and style the strip lazily on first use.
                            if (views.container == null) {
                                // The strip is inflated and coloured once, on first use.
                                views.container = (ViewGroup) ((ViewStub) ViewFinder.find(views.view, 2131493745)).inflate();
                                views.closeButton = (StylingImageButton) views.container.findViewById(2131493249);
                                views.closeButton.setColorFilter(ContextCompat.getColor(views.view.getContext(), 2131558670));
                                views.label = (TextView) views.container.findViewById(2131493019);
                                views.label.setTextColor(views.view.getResources().getColor(2131558669));
                                views.container.setBackground(new ColorDrawable(views.view.getResources().getColor(2131558671)));
                                views.actionView = (TextView) views.container.findViewById(2131493250);
                            }
                            views.container.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (views.isVisible()) {
                            views.container.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Focus is restored here, because bindCommands and hideOmnibar disable it, and the button is
     * set to GO. If the container already has the target width, only a shown button updates its
     * state. A hidden button gets the width set at once, and a shown one animates from its current
     * width.
     */
    public final void showOmnibar(boolean keyboard) {
        UrlBarController bar = commandBar;
        bar.urlField.setFocusable(true);
        bar.urlField.setFocusableInTouchMode(true);
        bar.urlField.requestFocus();
        OmniLayout omniLayout = this.omniLayout;
        ImeAction action = ImeAction.GO;
        omniLayout.commandButton.setMode(action);
        int width = omniLayout.maxLabelWidth;
        if (omniLayout.pendingAnimator != null) {
            omniLayout.pendingAnimator.cancel();
        }
        ViewGroup.LayoutParams layoutParams = omniLayout.rightView.getLayoutParams();
        // Resize the command button container, animating only while the command button is visible.
        if (width == layoutParams.width) {
            if (omniLayout.commandButton.isShown()) {
                omniLayout.stateHandler.onTabChanged(action);
            }
        } else if (!omniLayout.commandButton.isShown()) {
            layoutParams.width = width;
            omniLayout.rightView.setLayoutParams(layoutParams);
        } else {
            omniLayout.pendingAnimator = ValueAnimator.ofInt(layoutParams.width, width);
            omniLayout.pendingAnimator.addUpdateListener(new LayoutParamsUpdateListener(omniLayout, layoutParams));
            omniLayout.pendingAnimator.addListener(new CollapseAnimationListener(omniLayout, action));
            omniLayout.pendingAnimator.start();
        }
        omniLayout.show(keyboard);
        commandBar.setFocusState(Mode.MODE_ACTIVE);
        this.omniLayout.show(keyboard);
    }

    /**
     * Undoes showOmnibar's focus changes and hides the layout.
     */
    public final void hideOmnibar(boolean keyboard) {
        commandBar.disableFocus();
        commandBar.setFocusState(Mode.MODE_INACTIVE);
        omniLayout.hide(keyboard);
    }

    /**
     * Only the URL field reacts; clicks on other views are ignored.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.url_field:
                showOmnibar(true);
                return;
        }
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.url_field) {
            showOmnibar(true);
        }
        return false;
    }

    /**
     * Below API 23, callbacks for the URL and search fields are wrapped with the root content
     * view. The instanceof check stops a callback from being wrapped twice.
     */
    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback) {
        // Below API 23, wrap the callback for the URL and search fields.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            int viewId = originalView.getId();
            if (viewId == R.id.url_field || viewId == R.id.search_edit_text) {
                if (!(callback instanceof ActionModeTopMarginCallback)) {
                    View contentView = getRootView().findViewById(R.id.content);
                    callback = new ActionModeTopMarginCallback(callback, contentView);
                }
            }
        }
        return super.startActionModeForChild(originalView, callback);
    }

    @Override
    public final TextDirectionHelper getDirectionHelper() {
        return styling;
    }

    @Override
    public final DirectionHost getParentDirection() {
        return AppInfo.findDirectionHost(this);
    }

    /**
     * Reapplies the RTL adjustments, relays out the view and passes the change to its children.
     */
    @Override
    public final void onDirectionChanged(boolean rtl) {
        if (styleListener != null) {
            styleListener.applyTo(this);
        }
        requestLayout();
        AppInfo.notifyDirectionChanged(this);
    }

    /**
     * Refreshes the text direction and copies the parent's pressed state whenever the view is
     * attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        styling.refresh();
        stateHolder.syncWithParent();
    }

    private void initStyling(Context context, AttributeSet attrs) {
        styling = new TextDirectionHelper(context, this, attrs);
        styleListener = RtlViewAdjuster.fromAttributes(context, attrs);
    }
}
