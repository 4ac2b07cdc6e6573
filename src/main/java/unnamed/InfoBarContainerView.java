/*
 * Scrollable, bottom-anchored host that shows info bars in a vertical layout and runs their
 * appearance and removal one at a time. Adding or dismissing a bar queues a pending entry. settle
 * takes one entry, attaches this view to its parent if needed, prepares the wrapper and the
 * overlay holding the incoming view, and starts a collapse animator. The animator's end clears the
 * animation slot and calls settle again. Touches are intercepted while an animation runs, and the
 * layout and scroll callbacks keep the same distance from the bottom when the content height
 * changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.opera.android.browser.chromium.ChromiumTab;

import java.util.ArrayDeque;
import java.util.ArrayList;

import org.chromium.content.browser.ContentViewCore;
import org.chromium.ui.base.DeviceFormFactor;

public final class InfoBarContainerView extends SwipeDismissView
{

    public InfoBarContainerView(Context context, ViewGroup parent, ChromiumTab tab)
    {
        super(context);

        tab.addListener(tabListener);

        enabled = false;
        setVerticalScrollBarEnabled(false);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        float density = getResources().getDisplayMetrics().density;
        // The top margin is 56 dp on phones and 96 dp on tablets; for example, at density 2 on a
        // phone it is 112 px.
        int infobarHeightInDp = DeviceFormFactor.isTablet(context) ? 96 : 56;
        layoutParams.topMargin = Math.round(infobarHeightInDp * density);
        setLayoutParams(layoutParams);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        animationHost = null;
        pending = new ArrayDeque<PendingInfoBar>();
        this.context = context;
        this.parent = parent;
        // Scratch host in the parent where an incoming bar's view is laid out before it moves into
        // its wrapper.
        overlay = new FrameLayout(context);
        overlay.setVisibility(INVISIBLE);
    }

    @Override
    public final void attachContentView(ContentViewCore contentViewCore)
    {
        super.attachContentView(contentViewCore);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The scrollbar is shown only when the bars are taller than this view, and it is toggled
        // only when that changes.
        boolean hasMeasuredScroll = container.getMeasuredHeight() > getMeasuredHeight();
        boolean shouldShowScrollbar = hasMeasuredScroll;
        if (shouldShowScrollbar != isVerticalScrollBarEnabled())
            setVerticalScrollBarEnabled(shouldShowScrollbar);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // While a change animates, every touch goes to this view, so children cannot be tapped
        // mid-animation.
        return super.onInterceptTouchEvent(ev) || animation != null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);
        // Consuming every touch and hover keeps events from reaching views behind the bars.
        return true;
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event)
    {
        super.onHoverEvent(event);
        return true;
    }

    @Override
    protected final ChromiumTabListener createTabListener()
    {
        return new SwipeTabListener(this);
    }

    @Override
    protected final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Hidden on detach; queued entries then wait until it becomes visible again.
        setVisibility(INVISIBLE);
    }

    public final void addInfoBar(InfoBar infoBar)
    {
        // Null and duplicate bars are ignored.
        if (infoBar == null || infoBars.contains(infoBar))
            return;

        for (InfoBarDismissListener listener : listeners)
            infoBars.isEmpty();
        infoBars.add(infoBar);
        // Context and owner must be set before the insert is queued, since settle builds the view
        // from them and dismiss reads owner.
        infoBar.context = context;
        infoBar.owner = this;
        // Type 0 marks an insert, which inflates the bar's view.
        enqueue(infoBar, 0);
    }

    final void enqueue(InfoBar infoBar, int animationType)
    {
        PendingInfoBar pendingInfoBar = new PendingInfoBar(infoBar, animationType);
        pending.add(pendingInfoBar);
        final boolean isVisible = getVisibility() == VISIBLE;
        // While this view is hidden, entries wait in pending. Becoming visible calls settle. Off
        // its parent (its last infobar took it down), settle puts it back.
        if (isVisible || getParent() == null)
            settle();
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        int newHeight = getHeight();
        int newContentHeight = container.getHeight();
        // Only a change in content height re-scrolls, restoring the saved distance from the
        // bottom; content 300, view 200 and offset 0 scroll to 100, the bottom.
        if (lastContentHeight != newContentHeight)
            scrollTo(0, newContentHeight - newHeight - scrollOffset);
        lastHeight = newHeight;
        lastContentHeight = newContentHeight;
        // How far the view sits above the bottom of the content; onScrollChanged keeps it current.
        scrollOffset = lastContentHeight - lastHeight - getScrollY();
    }

    @Override
	protected final void onScrollChanged(int l, int t, int oldl, int oldt)
    {
		super.onScrollChanged(l, t, oldl, oldt);
		scrollOffset = lastContentHeight - lastHeight - getScrollY();
    }

    @Override
    protected final void onVisibilityChanged(View changedView, int visibility)
    {
    	if (changedView != this)
    		return;
    	// Becoming visible drains the queue that waited while hidden.
    	if (visibility == View.VISIBLE)
    		settle();
    }

    @Override
	protected final void dispatchDraw(Canvas canvas)
    {
    	super.dispatchDraw(canvas);
    	// A thin line is drawn at the visible top edge only when scrolled: 1 px below density 2
    	// and 2 px from there up.
    	if (getScrollY() != 0)
    	{
    		// The paint is created once and reused.
    		if (scrollPaint == null)
    		{
    			scrollPaint = new Paint();
    			Resources res = getResources();
    			scrollPaint.setColor(ColorUtils.getColor(res, 2131558602));
    		}
    		Context ctx = getContext();
    		float density = ctx.getResources().getDisplayMetrics().density;
    		int thickness = density < 2f ? 1 : 2;
    		canvas.drawRect(0, getScrollY(), getWidth(), getScrollY() + thickness, scrollPaint);
    	}
	}

    final void settle()
    {
        boolean isAnimating = animation != null;
        boolean isPendingEmtpy = pending.isEmpty();
        // Only one change runs at a time; the animation end calls settle again for the next entry.
        if (isAnimating || isPendingEmtpy)
            return;
        PendingInfoBar infoBar = pending.remove();
        // Every entry queued by enqueue has a null view, so the anchor comes only from a freshly
        // built view below.
        View anchor = infoBar.view;
        ViewGroup parent = this.parent;
        if (parent != null)
        {
            // The view is attached on first use, and again after the last bar took it off its
            // parent.
            boolean isAdded = parent.indexOfChild(this) != -1;
            if (!isAdded)
            {
                parent.addView(this, new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                addOnLayoutChangeListener(layoutListener);
            }
        }
        InfoBarWrapper wrapper;
        // Non-insert entries reuse the wrapper built at insertion, so no new view moves in.
        if (infoBar.animationType != 0)
        {
            wrapper = infoBar.infoBar.createContainer(false);
        }
        else
        {
            // An insert builds the view, then takes the inflated layout out of its wrapper so it
            // can be measured in the overlay first. The empty wrapper goes at index 0, the top of
            // the layout.
            wrapper = infoBar.infoBar.createContainer(true);
            anchor = wrapper.getChildAt(0);
            wrapper.removeView(anchor);
            container.addView(wrapper, 0, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        animation = new InfoBarCollapseAnimator(this, wrapper,
                infoBar.infoBar, anchor, infoBar.animationType);
        InfoBarCollapseAnimator collapseAnimator = animation;
        InfoBarWrapper infoBarWrapper = collapseAnimator.wrapper;

        int childCount = infoBarWrapper.getChildCount();
        boolean hasViews = childCount > 0;

        // An existing child becomes the view to fade out; for an insert the content was just
        // removed, so there is none.
        if (hasViews)
            infoBarWrapper.previousView = infoBarWrapper.getChildAt(0);
        infoBarWrapper.currentView = collapseAnimator.anchorView;
        InfoBarContainerView infoContainer = collapseAnimator.infoBarView;
        if (collapseAnimator.anchorView != null)
        {
            ViewGroup anchorParent = (ViewGroup) collapseAnimator.anchorView.getParent();
            if (anchorParent != null)
                anchorParent.removeView(collapseAnimator.anchorView);
            // The incoming view is parked in the overlay so it gets measured before it moves in at
            // animation start.
            infoContainer.parent.addView(infoContainer.overlay, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            infoContainer.overlay.addView(collapseAnimator.anchorView, 0, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            infoContainer.overlay.requestLayout();
        }

        // With no incoming view nothing needs measuring and the animation starts at once;
        // otherwise it starts on the wrapper's next global layout.
        if (collapseAnimator.anchorView == null)
            collapseAnimator.animate();
        else
            collapseAnimator.wrapper.getViewTreeObserver()
                    .addOnGlobalLayoutListener(collapseAnimator);
    }

    @Override
    protected final boolean isSwipeEnabled()
    {
        // Swipe is governed by one static flag shared by all instances.
        return sEnabled;
    }

    public final LinearLayout container;
    private AnimationHost animationHost;
    private final Context context;
    ViewGroup parent;
    public final ArrayDeque<PendingInfoBar> pending;
    /**
     * Non-null exactly while a change animates; it gates settle and touch interception.
     */
    InfoBarCollapseAnimator animation;
    private int lastHeight;
    private int lastContentHeight;
    private int scrollOffset;
    private Paint scrollPaint;

    final FrameLayout overlay;
    /**
     * When set, dismiss only marks bars, without removing or animating them.
     */
    public boolean suspended = false;
    public final ListenerList<InfoBarDismissListener> listeners = new ListenerList<InfoBarDismissListener>();
    final ArrayList<InfoBar> infoBars = new ArrayList<InfoBar>();
    private static boolean sEnabled = true;

}
