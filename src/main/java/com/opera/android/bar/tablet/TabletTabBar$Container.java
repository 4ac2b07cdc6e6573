/*
 * Lays out one row of tab views for the tablet tab bar, giving every regular tab one shared width
 * between a minimum and a maximum, while growing or shrinking tabs keep their own animated width.
 * TabletTabBar creates and inserts the views and starts width animations through animateTabWidth,
 * which registers each view in animatingViews. onMeasure and onLayout read that list and the
 * tabViews order. Clicks on a tab or its close button go to the bar's tabController. After each
 * layout, the enclosing TabletTabBar$Scroller is told to refresh its edge tabs.
 */
package com.opera.android.bar.tablet;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.opera.android.R;
import com.opera.android.custom_views.FadingTextView;
import com.opera.android.custom_views.PrivateLinearLayout;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.DrawableUtils;
import unnamed.RemoveTabAnimatorListener;
import unnamed.ResourceDrawables;
import unnamed.Tab2;
import unnamed.TabModel;
import unnamed.TabWidthAnimator;
import unnamed.ViewFinder;

public class TabletTabBar$Container extends ViewGroup implements View.OnClickListener {
    /**
     * The tab that is currently growing in. Each layout scrolls it into view, and setTabSelected
     * skips its own scrolling while it is set.
     */
    View expandingView;
    /**
     * When true, the next onLayout clears expandingView after that pass's scroll and resets this
     * flag. addTab sets it back to false.
     */
    boolean pendingClear;
    /**
     * Children in display order, kept by the addView(View, int) and removeView overrides.
     * onMeasure and onLayout walk this list, not the child array, so bringChildToFront changes the
     * drawing order without moving any tab.
     */
    final List<View> tabViews = new LinkedList<View>();
    /**
     * Views with a width animation. They are sized from their layout params width instead of the
     * shared tab width, and that width is taken out of the space left for the other tabs.
     */
    final List<View> animatingViews = new LinkedList<View>();
    private int maxTabWidth;
    private int minTabWidth;
    public TabletTabBar tabBar;
    public TabModel tabModel;
    /**
     * Inner width from the last onMeasure. computeTabWidth relies on it, so results follow the
     * latest measure pass.
     */
    private int availableWidth;
    private long lastClickTime = 0L;
    /**
     * Duration of every width animation. TabletTabBar.addTab also uses it as a start delay.
     */
    final int animationDuration = getContext().getResources().getInteger(2131689500);

    /**
     * Lets the next layout drop expandingView. It returns true in every case.
     */
    public static boolean markPendingClear(TabletTabBar$Container container) {
        container.pendingClear = true;
        return true;
    }

    public static List<View> getAnimatingViews(TabletTabBar$Container container) {
        return container.animatingViews;
    }

    public TabletTabBar$Container(Context context) {
        super(context);
    }

    public TabletTabBar$Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabletTabBar$Container(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    public final void focusTab(Tab2 tab) {
        View tabView = findTabView(tab);
        if (tabView != null) {
            requestChildFocus(tabView, tabView);
        }
    }

    public final void scrollViewIntoView(View view) {
        // The rectangle is in the view's own coordinates. A zero-width view has not been laid out
        // or has collapsed, so the parent Scroller is not asked to scroll.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        if (rect.width() > 0) {
            getParent().requestChildRectangleOnScreen(view, rect, false);
        }
    }

    public final void updateTabTitle(Tab2 tab) {
        // Only tabs of the mode now on screen have views, so tabs of the other mode are skipped
        // before any lookup.
        if (tab.isPrivate() == TabletTabBar.isShowingPrivateTabsOf(tabBar)) {
            TabView tabView = (TabView) findTabView(tab);
            if (tabView != null) {
                tabView.setTitle(tab.getTitle());
            }
        }
    }

    public final void setTabSelected(Tab2 tab, boolean selected) {
        TabView tabView = (TabView) findTabView(tab);
        if (tabView != null) {
            tabView.setSelected(selected);
            tabView.findViewById(R.id.tab_bar_tab_close).setSelected(selected);
            FadingTextView title = (FadingTextView) tabView.findViewById(R.id.tab_bar_tab_title);
            title.setSelected(selected);
            // The title's mirrored padding follows the selection and is set before its directional
            // drawables are redone.
            title.paddingMirrored = selected;
            title.updateDirectionalDrawables();
            // While a tab is expanding, onLayout already scrolls that tab into view, so scrolling
            // for the selection waits.
            if (selected && expandingView == null) {
                scrollViewIntoView(tabView);
            }
        }
    }

    /**
     * Builds a 0 to 1 animator but does not start it, so callers set any delay and call start. The
     * view joins animatingViews and the animator is stored under the view's animator tag. That way
     * onMeasure sizes the view from its layout params, and setPrivate or removeTab can find the
     * animator and cancel it.
     */
    final Animator animateTabWidth(View view, int startWidth, int endWidth, float startAlpha, float endAlpha, Runnable action) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new TabWidthAnimator(this, view, endAlpha, startAlpha, startWidth, endWidth));
        animator.addListener(new RemoveTabAnimatorListener(this, view, action));
        animator.setDuration(animationDuration);
        animatingViews.add(view);
        view.setTag(2131492881, animator);
        return animator;
    }

    @Override
    public void addView(View child, int index) {
        // Only this overload records the child in tabViews, at the same index. TabletTabBar adds
        // views at their tab-list index, so tabViews follows the tab list. removeAllViews does not
        // clear tabViews, which is why setPrivate clears it by hand.
        super.addView(child, index);
        tabViews.add(index, child);
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        tabViews.remove(view);
    }

    final void bringOtherViewsToFront(View view) {
        // Moves every other tab to the end of the drawing order, so they draw over this view while
        // it grows or shrinks. Layout order comes from tabViews, which this leaves alone.
        for (View other : tabViews) {
            if (other != view) {
                bringChildToFront(other);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        Resources resources = getResources();
        // Tab width bounds are read once here, and computeTabWidth keeps the shared width between
        // them.
        minTabWidth = resources.getDimensionPixelSize(2131427570);
        maxTabWidth = resources.getDimensionPixelSize(2131427571);
        super.onFinishInflate();
    }

    final int sumAnimatingWidths() {
        int totalAnimatingWidth = 0;
        for (View animatedView : animatingViews) {
            totalAnimatingWidth += animatedView.getLayoutParams().width;
        }
        return totalAnimatingWidth;
    }

    /**
     * Regular tabs get maxTabWidth if all of them fit, else an equal share of the free width, else
     * minTabWidth and the row overflows for scrolling. Example: max 200, min 100, availableWidth
     * 900, animating width 100 and 5 regular tabs give 1000 over 800, then 500 fits, so each gets
     * 160. With no regular tabs the first test passes unless the free width is negative, and then
     * minTabWidth is returned, so the division never sees zero.
     */
    final int computeTabWidth(int totalAnimatingWidth) {
        int tabCount = getChildCount() - animatingViews.size();
        int newWidth;
        if (maxTabWidth * tabCount <= availableWidth - totalAnimatingWidth) {
            newWidth = maxTabWidth;
        } else if (minTabWidth * tabCount <= availableWidth - totalAnimatingWidth) {
            newWidth = (availableWidth - totalAnimatingWidth) / tabCount;
        } else {
            newWidth = minTabWidth;
        }
        return newWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        availableWidth = width - horizontalPadding;
        int totalAnimatingWidth = sumAnimatingWidths();
        int newWidth = computeTabWidth(totalAnimatingWidth);
        // The measured width is the whole row, which can exceed availableWidth when minTabWidth
        // applies. The Scroller measures this view with an unspecified width, so it can scroll the
        // rest.
        width = totalAnimatingWidth + (getChildCount() - animatingViews.size()) * newWidth;
        for (View view : tabViews) {
            int childHeight = view.getLayoutParams().height;
            int childWidthSpec;
            // A view carrying an animator tag gets exactly its animated layout width. The others
            // get exactly newWidth.
            if (view.getTag(2131492881) == null) {
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, newWidth);
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, MeasureSpec.EXACTLY);
            }
            view.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, verticalPadding, childHeight));
        }
        setMeasuredDimension(width + horizontalPadding, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        boolean inverted = AppInfo.isRtl(this);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int contentWidth = right - left - paddingRight;
        int paddingTop = getPaddingTop();
        // Tabs run rightward from the left padding, or in RTL leftward from the right content
        // edge.
        int leftOffset = inverted ? contentWidth : paddingLeft;
        for (View view : tabViews) {
            int width;
            int measuredWidth = view.getMeasuredWidth();
            if (animatingViews.contains(view)) {
                width = view.getLayoutParams().width;
            } else {
                width = measuredWidth;
            }
            int measuredHeight = view.getMeasuredHeight();
            // Each tab advances the offset by width. An animating view keeps its measured size but
            // is shifted so only width of it counts, and the neighbours drawn over it hide the
            // rest. LTR example: offset 10, measured 200 and width 50 give a left of -140 and a
            // right edge of 60, where the next tab starts. In RTL the view starts at the offset
            // minus width.
            int viewLeft;
            if (inverted) {
                viewLeft = leftOffset + measuredWidth - width - measuredWidth;
            } else {
                viewLeft = leftOffset - measuredWidth + width;
            }
            int viewTop = paddingTop;
            view.layout(viewLeft, viewTop, viewLeft + measuredWidth, viewTop + measuredHeight);
            if (inverted) {
                width = -width;
            }
            leftOffset += width;
        }
        // The parent must be the Scroller. Once tabs have moved, it recomputes which tabs sit at
        // its edges.
        TabletTabBar$Scroller scroller = (TabletTabBar$Scroller) getParent();
        scroller.updateEdgeTabs();
        // The expanding tab is scrolled into view on every layout while it grows. Only the pass
        // after markPendingClear drops it.
        if (expandingView != null) {
            scrollViewIntoView(expandingView);
        }
        if (pendingClear) {
            pendingClear = false;
            expandingView = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_bar_tab_close) {
            // A tab's close button: clicks are ignored while any width animation runs.
            if (animatingViews.isEmpty()) {
                View parent = (View) view.getParent();
                Tab2 tab = getTabOf(parent);
                // The click is acted on only while the model still lists the tab. For the last
                // non-private tab, resolveTab(false, null) runs first with switching set, which
                // makes addTab delay the new tab's grow animation by animationDuration. switching
                // is reset after onTabAttached.
                if (Collections.unmodifiableList(tabModel.tabs).contains(tab)) {
                    TabletTabBar tabBar = this.tabBar;
                    if (!tab.isPrivate() && tabBar.normalTabs.size() == 1) {
                        // auto open tab, we need to know we're switching for anims
                        tabBar.switching = true;
                        tabBar.tabController.resolveTab(false, null);
                    }
                    tabBar.tabController.onTabAttached(tab);
                    tabBar.switching = false;
                }
            }
        } else if (id == R.id.tab_bar_tab) {
            long clickTime = AnimationUtils.currentAnimationTimeMillis();
            // Clicks on a tab (which select it) less than 200 ms apart on the animation clock are dropped.
            // lastClickTime starts at 0, so the first click always passes.
            if (clickTime >= lastClickTime + 200L) {
                lastClickTime = clickTime;
                Tab2 tab = getTabOf(view);
                // A click on the tab view itself passes its tab to onTabDetached, again only if
                // the model still lists it.
                if (Collections.unmodifiableList(tabModel.tabs).contains(tab)) {
                    tabBar.tabController.onTabDetached(tab);
                }
            }
        }
    }

    final View createTabView(Tab2 tab) {
        // Inflated against this container without attaching, so the view gets layout params that
        // addTab can set a width on. The tab is stored under the tab tag for getTabOf.
        View view = LayoutInflater.from(getContext()).inflate(2130903441, this, false);
        view.setTag(2131492880, tab);
        // Both the tab view and its close button report clicks to onClick.
        view.setOnClickListener(this);
        ImageView image = (ImageView) ViewFinder.findView(view, R.id.tab_bar_tab_close);
        image.setOnClickListener(this);
        // Tints the close icon with a colour state list, so its colour can follow view states such
        // as the selection set in setTabSelected.
        image.setImageDrawable(DrawableUtils.tintDrawable(image.getDrawable(), ResourceDrawables.getColorStateList(image.getContext(), 2131558961)));
        PrivateLinearLayout privateLinearLayout = (PrivateLinearLayout) view;
        privateLinearLayout.setPrivate(tab.isPrivate());
        return view;
    }

    /**
     * Linear search by identity over tabViews. It returns null when the tab has no view, for
     * instance a tab of the mode not shown.
     */
    public final View findTabView(Tab2 tab) {
        for (View child : tabViews) {
            Tab2 childTab = getTabOf(child);
            if (tab == childTab) {
                return child;
            }
        }
        return null;
    }

    private static Tab2 getTabOf(View view) {
        return (Tab2) view.getTag(2131492880);
    }

}
