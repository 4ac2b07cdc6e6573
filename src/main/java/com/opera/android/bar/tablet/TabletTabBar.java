/*
 * Tablet tab strip made of a left button that asks tabController to resolve a tab, a scrolling row
 * of tabs, and a right button that jumps to the other tab mode. It keeps an ordered tab list for
 * each mode and a stack for each mode with the newest entry first; currentTabs points at the list
 * on screen. addTab and removeTab update these lists and, for the mode on screen, animate a tab
 * view's width in the container. setPrivate rebuilds the whole row for the other mode. Content
 * descriptions report the selected position and the tab counts.
 */
package com.opera.android.bar.tablet;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.opera.android.R;
import com.opera.android.custom_views.PrivateLinearLayout;
import com.opera.android.custom_views.StylingImageView;

import java.util.LinkedList;
import java.util.List;

import unnamed.DelayedSelectRunnable;
import unnamed.DrawableUtils;
import unnamed.HideOnStartListener;
import unnamed.TabStateHandler;
import unnamed.RelayoutRunnable;
import unnamed.RemoveTabViewRunnable;
import unnamed.ScrollToSelectedTask;
import unnamed.Tab2;
import unnamed.TabModel;

/**
 * Implementation of a tab bar for tablet.
 */
public class TabletTabBar extends PrivateLinearLayout implements View.OnClickListener {

    private StylingImageView leftButton;
    public TabletTabBar$Container container;
    private StylingImageView rightButton;

    /**
     * Scroll offset of the row just before the last setPrivate. It is queued again when the right
     * button is clicked.
     */
    private int savedScrollX;
    public TabStateHandler tabController;
    public Tab2 currentTab;
    public TabModel listener;
    final List<Tab2> normalTabs = new LinkedList<Tab2>();
    private final List<Tab2> privateTabs = new LinkedList<Tab2>();
    /**
     * The list shown in the container. isShowingPrivateTabs compares it with privateTabs by
     * identity.
     */
    private List<Tab2> currentTabs = normalTabs;
    public final List<Tab2> normalStack = new LinkedList<Tab2>();
    private final List<Tab2> privateStack = new LinkedList<Tab2>();
    /**
     * Set by the container while a last non-private tab is replaced, so addTab delays the new
     * tab's animation by one duration.
     */
    boolean switching;
    public final DelayedSelectRunnable statusHandler = new DelayedSelectRunnable(this, (byte) 0);
    /**
     * Posted after each width change.
     */
    private Runnable layoutRunnable = new ScrollToSelectedTask(this);
    private int lastWidth;

    public static StylingImageView getLeftButtonOf(TabletTabBar instance) {
        return instance.leftButton;
    }

    /**
     * Blinks the private mode button the given number of times.
     */
    public static void blinkRightButton(TabletTabBar instance, int count) {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.25F);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(70L);
        // With REVERSE repeating, each blink is one fade down and one back, so count blinks need 2
        // * count runs and therefore count * 2 - 1 repeats. Example: count 2 gives 3 repeats,
        // which is 4 runs of 70 ms. A count of 0 gives -1, the value of Animation.INFINITE.
        animation.setRepeatCount(count * 2 - 1);
        animation.setRepeatMode(Animation.REVERSE);
        View button = instance.rightButton;
        animation.setAnimationListener(new HideOnStartListener(instance, button));
        // Made visible first, so the animation shows even if the button was gone.
        button.setVisibility(VISIBLE);
        button.startAnimation(animation);
    }

    public static StylingImageView getLeftButton(TabletTabBar instance) {
        return instance.leftButton;
    }

    public static StylingImageView getRightButton(TabletTabBar instance) {
        return instance.rightButton;
    }

    public static List<Tab2> getPrivateTabs(TabletTabBar instance) {
        return instance.privateTabs;
    }

    public static void updateTabCountDescriptionOf(TabletTabBar instance) {
        instance.updateTabCountDescription();
    }

    public static void selectTabOf(TabletTabBar instance, Tab2 tab) {
        instance.selectTab(tab);
    }

    public static TabletTabBar$Container getContainerOf(TabletTabBar instance) {
        return instance.container;
    }

    public static List<Tab2> getPrivateTabsOf(TabletTabBar instance) {
        return instance.privateTabs;
    }

    public static StylingImageView getRightButtonOf(TabletTabBar instance) {
        return instance.rightButton;
    }

    public static boolean isShowingPrivateTabsOf(TabletTabBar instance) {
        return instance.isShowingPrivateTabs();
    }

    public static Tab2 getCurrentTabOf(TabletTabBar instance) {
        return instance.currentTab;
    }

    public TabletTabBar(Context context) {
        super(context);
    }

    public TabletTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabletTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        container = (TabletTabBar$Container) findViewById(R.id.tabs_container);
        // Links the container back to this bar, which its click and title code read, and sets
        // descriptions for the starting mode.
        container.tabBar = this;
        leftButton = (StylingImageView) findViewById(R.id.newtab_left_button);
        leftButton.setOnClickListener(this);
        DrawableUtils.tintImageView(leftButton);
        rightButton = (StylingImageView) findViewById(R.id.newtab_right_button);
        rightButton.setOnClickListener(this);
        DrawableUtils.tintImageView(rightButton);
        updateDescriptions(isShowingPrivateTabs());
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.newtab_left_button) {
            // New-tab requests are ignored while any tab width animation runs.
            if (TabletTabBar$Container.getAnimatingViews(container).isEmpty()) {
                tabController.resolveTab(isShowingPrivateTabs(), null);
            }
        } else if (viewId == R.id.newtab_right_button) {
            boolean _private = isShowingPrivateTabs();
            // Takes the newest tab of the mode not on screen; get(0) throws on an empty list, so
            // that stack must hold a tab.
            List<Tab2> stack = _private ? normalStack : privateStack;
            Tab2 tab = stack.get(0);
            // savedScrollX is copied before onTabDetached because setPrivate overwrites it. The
            // copy is then queued on the Scroller for its next layout.
            int scrollX = savedScrollX;
            tabController.onTabDetached(tab);
            ((TabletTabBar$Scroller) container.getParent()).pendingScrollX = scrollX;
        }
    }

    public final void selectTab(Tab2 tab) {
        // The old current tab goes to the front of its stack and is drawn unselected. The new one
        // is taken off its stack. null is allowed and only deselects.
        if (currentTab != null) {
            getTabStack(currentTab).add(0, currentTab);
            container.setTabSelected(currentTab, false);
        }
        currentTab = tab;
        if (currentTab != null) {
            getTabStack(currentTab).remove(currentTab);
            container.setTabSelected(currentTab, true);
        }
        updateTabCountDescription();
    }

    @Override
    public final void setPrivate(boolean _private) {
        super.setPrivate(_private);
        TabletTabBar$Scroller scroller = (TabletTabBar$Scroller) container.getParent();
        // The old mode's scroll position is saved and its tab deselected while that tab still has
        // a view, before the row is rebuilt.
        savedScrollX = scroller.getScrollX();
        selectTab(null);
        currentTabs = _private ? privateTabs : normalTabs;
        TabletTabBar$Container container = this.container;
        List<Tab2> source = currentTabs;
        // Running width animations are cancelled before the views they target are dropped.
        for (View animatedView : container.animatingViews) {
            Animator animator = (Animator) animatedView.getTag(2131492881);
            animator.cancel();
        }
        container.expandingView = null;
        // removeAllViews bypasses the removeView override, so tabViews is cleared by hand. The
        // views are then rebuilt in list order at the shared width.
        container.removeAllViews();
        container.tabViews.clear();
        int index = 0;
        for (Tab2 tab : source) {
            View tabView = container.createTabView(tab);
            container.addView(tabView, index);
            container.updateTabTitle(tab);
            index++;
        }
        leftButton.setSelectedState(_private);
        rightButton.setSelectedState(_private);
        rightButton.setSelected(_private);
        updateDescriptions(_private);
    }

    private boolean isShowingPrivateTabs() {
        return currentTabs == privateTabs;
    }

    public final List<Tab2> getTabStack(Tab2 tab) {
        return tab.isPrivate() ? privateStack : normalStack;
    }

    public final void updateDescriptions(boolean _private) {
        if (_private) {
            leftButton.setContentDescription(getResources().getString(2131296470));
            rightButton.setContentDescription(getResources().getString(2131296650));
        } else {
            leftButton.setContentDescription(getResources().getString(2131296469));
            rightButton.setContentDescription(getResources().getString(2131296651));
        }
        updateTabCountDescription();
    }

    private void updateTabCountDescription() {
        // indexOf gives -1 when there is no current tab or it belongs to the other list, so
        // position is 0 then. Example: 3 normal tabs with the second one current, plus 2 private
        // tabs, give 2, 3 and 5.
        int position = currentTabs.indexOf(currentTab) + 1;
        int tabsCount = currentTabs.size();
        int totalTabsCount = normalTabs.size() + privateTabs.size();
        container.setContentDescription(getResources().getString(2131296653, position, tabsCount, totalTabsCount));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures like a horizontal LinearLayout in three passes. Fixed-width children come
        // first, then wrap-content children, each given the width used so far. Then a single
        // weighted child with zero width takes exactly what is left. With zero or several weighted
        // children, none of them is measured here, and GONE children are skipped.
        List<View> fixedChildren = new LinkedList<View>();
        List<View> wrapChildren = new LinkedList<View>();
        List<View> weightedChildren = new LinkedList<View>();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (lp.width == LayoutParams.WRAP_CONTENT) {
                    wrapChildren.add(child);
                } else if (lp.width == 0 && lp.weight != 0) {
                    weightedChildren.add(child);
                } else {
                    fixedChildren.add(child);
                }
            }
        }
        int childSpaceConsumed = 0;
        for (View child : fixedChildren) {
            measureChildWithMargins(child, widthMeasureSpec, childSpaceConsumed, heightMeasureSpec, 0);
            childSpaceConsumed += child.getMeasuredWidth();
        }
        for (View child : wrapChildren) {
            measureChildWithMargins(child, widthMeasureSpec, childSpaceConsumed, heightMeasureSpec, 0);
            childSpaceConsumed += child.getMeasuredWidth();
        }
        if (weightedChildren.size() == 1) {
            View view = weightedChildren.get(0);
            // the single weighted child takes the remaining width
            int remainingWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() - childSpaceConsumed;
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            view.measure(
                    MeasureSpec.makeMeasureSpec(remainingWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, verticalPadding, view.getLayoutParams().height)
            );
        }
        // The bar always takes the full offered size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // lastWidth starts at 0, so the first layout counts as a resize. The runnable is removed
        // before posting, so at most one is queued.
        boolean didResize = r - l != lastWidth;
        lastWidth = r - l;
        super.onLayout(changed, l, t, r, b);
        if (didResize) {
            removeCallbacks(layoutRunnable);
            post(layoutRunnable);
        }
    }

    public static void addTab(TabletTabBar instance, Tab2 tab, Tab2 oldTab) {
        boolean _private = tab.isPrivate();
        List<Tab2> tabsList = _private ? instance.privateTabs : instance.normalTabs;
        List<Tab2> stack = instance.getTabStack(tab);
        int index;
        boolean old = false;
        // The new tab goes right after oldTab when oldTab is in the same list, otherwise at the
        // end, and it goes to the front of its stack. Example: a list A, B, C with oldTab B puts
        // the tab at index 2.
        if (oldTab != null && tabsList.contains(oldTab)) {
            index = tabsList.indexOf(oldTab) + 1;
            old = true;
        } else {
            index = tabsList.size();
        }
        tabsList.add(index, tab);
        stack.add(0, tab);
        if (instance.isShowingPrivateTabs() == _private) {
            TabletTabBar$Container container = instance.container;
            // While switching, the grow animation starts one animation duration later.
            int delay = instance.switching ? container.animationDuration : 0;
            View view = container.createTabView(tab);
            // The view starts 1 pixel wide and grows. It is added at the list index, which lines
            // up with tabViews because both follow the same order.
            view.getLayoutParams().width = 1;
            container.addView(view, index);
            // The new view is not yet in animatingViews, so computeTabWidth counts it as a regular
            // tab and the target is the width all tabs will share.
            int newWidth = container.computeTabWidth(container.sumAnimatingWidths());
            container.bringOtherViewsToFront(view);
            container.updateTabTitle(tab);
            // Marks the view as expanding and cancels any pending clear, so each layout scrolls it
            // into view until markPendingClear is called.
            container.expandingView = view;
            container.pendingClear = false;
            Animator animator = container.animateTabWidth(view, 1, newWidth, 0, 1, new RelayoutRunnable(container, view));
            animator.setStartDelay(delay);
            animator.start();
            // A tab opened next to an existing tab also takes focus.
            if (old) {
                instance.container.focusTab(tab);
            }
        } else if (_private) {
            if (instance.rightButton.getVisibility() == VISIBLE) {
                instance.statusHandler.scheduleSelect(2);
            } else {
                instance.rightButton.setVisibility(VISIBLE);
                instance.statusHandler.scheduleSelect(1);
            }
        }
    }

    public static void removeTab(TabletTabBar instance, Tab2 tab) {
        // selectTab(null) pushes the current tab onto its stack, so the tab is removed from the
        // stack only after that call.
        if (tab == instance.currentTab) {
            instance.selectTab(null);
            instance.getTabStack(tab).remove(tab);
        } else {
            instance.getTabStack(tab).remove(tab);
        }
        boolean isPrivate = tab.isPrivate();
        (isPrivate ? instance.privateTabs : instance.normalTabs).remove(tab);
        // The right button is shown only while private tabs exist.
        instance.rightButton.setVisibility(instance.privateTabs.size() > 0 ? VISIBLE : GONE);
        if (instance.isShowingPrivateTabs() == isPrivate) {
            TabletTabBar$Container container = instance.container;
            View view = container.findTabView(tab);
            if (view != null) {
                // A row on screen animates the view's width down to 0. A hidden row drops the view
                // at once.
                if (container.isShown()) {
                    container.bringOtherViewsToFront(view);
                    int width;
                    // A view in mid-animation starts from its current layout width and its
                    // animator is cancelled. It also stops being the expanding view, so layout no
                    // longer scrolls to it.
                    if (container.animatingViews.contains(view)) {
                        if (view == container.expandingView) {
                            container.expandingView = null;
                        }
                        width = view.getLayoutParams().width;
                        ((Animator) view.getTag(2131492881)).cancel();
                    } else {
                        width = view.getWidth();
                    }
                    Animator animator = container.animateTabWidth(view, width, 0, 1, 0, new RemoveTabViewRunnable(container, view));
                    animator.start();
                } else {
                    container.removeView(view);
                }
            }
        }
    }

}
