/*
 * Displays history rows from a HistoryAdapter as scrollable sections, each a header followed by
 * its entry rows, and binds views only for the part the viewport shows. rebuildSections groups
 * adapter rows into HistorySection children. computeSectionOffsets stacks those sections in one
 * column or, when centered, in two staggered columns around a divider. onMeasure makes the view as
 * tall as that content, so scrolling is a scrollTo on the view itself. Each scroll or layout pass
 * runs layoutChildren, which attaches only the sections that overlap the viewport; each section's
 * layoutVisibleViews then binds only its visible rows and returns the rest to two static view
 * pools. A non-null layoutState marks a row-removal animation: while it is set, rebuilds are
 * deferred, flings stop, and drawChild slides and clips rows by expandRemaining.
 */
package com.opera.android.history;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import com.opera.android.R;

import unnamed.AnimationController;
import unnamed.EdgeFader;
import unnamed.HistoryAdapter;
import unnamed.HistoryDataObserver;
import unnamed.HistoryEntryItem;
import unnamed.HistoryGestureListener;
import unnamed.HistoryHeaderItem;
import unnamed.HistoryItem;
import unnamed.HistoryViewType;
import unnamed.MethodMarker;
import unnamed.RemoveEntriesTask;
import unnamed.ResourceDrawables;
import unnamed.ScrollbarHook;
import unnamed.SectionAnimator;
import unnamed.SectionItem;
import unnamed.SectionLayout;
import unnamed.SectionList;
import unnamed.ViewFinder;

/**
 * Implements Runnable so that run() can step a fling one frame at a time. onClick and onLongClick
 * are attached to each laid-out entry row, but never to headers.
 */
public class HistoryAdapterView extends AdapterView implements View.OnClickListener, View.OnLongClickListener, Runnable {

    /**
     * A null adapter gives no sections and zero row heights.
     */
    public HistoryAdapter adapter;
    private EdgeFader fadingEdge;
    /**
     * Comes from the history_scrubber drawable. In centered mode it is drawn under each section
     * header, and its width sets how far the two columns overlap in the middle.
     */
    Bitmap indicatorBitmap;
    /**
     * Non-null only while a fling is in progress; run() sets it back to null when the fling stops.
     */
    private Scroller scroller;
    ScrollbarHook scrollListener;
    /**
     * Read from the history_centered boolean resource; true selects the two-column layout with a
     * middle divider.
     */
    public boolean centered;
    /**
     * While true, row clicks and long clicks are ignored.
     */
    private boolean suppressClicks;
    /**
     * Non-null while a row-removal layout or animation is pending; isLayoutPending() tests exactly
     * this.
     */
    public SectionLayout layoutState;
    private GestureDetector gestureDetector;
    /**
     * Height of the taller column, as found by computeSectionOffsets; onMeasure adds the padding
     * to it.
     */
    private int contentHeight;

    private final AnimationController scrollTracker = new AnimationController(this);
    private final SectionAnimator layoutChecker = new SectionAnimator(scrollTracker);
    private final Paint paint = new Paint();
    private final HistoryDataObserver dataSetObserver = new HistoryDataObserver(this);
    /**
     * The height given by the parent's measure spec, i.e. the visible window; the view's own
     * measured height can be larger.
     */
    int viewportHeight;
    /**
     * Header rows and entry rows are assumed to have uniform heights; measureHeights sets both
     * values once per adapter.
     */
    int headerHeight;
    int itemHeight;
    /**
     * Set to 2 or 1 so that its parity matches the indicator bitmap's width.
     */
    int dividerWidth = 2;
    final Paint dividerPaint = new Paint();
    private final Rect dividerRect = new Rect();
    /**
     * Static pools shared by every instance: header views go to reusableViews and entry views go
     * to recycledViews, and each pool feeds the matching row kind back into adapter.getView.
     */
    static final List<View> reusableViews = new LinkedList();
    static final List<View> recycledViews = new LinkedList();
    /**
     * Kept in adapter order. The child order in layoutChildren follows this list.
     */
    private final List<HistorySection> sections = new LinkedList();
    /**
     * Holds the first adapter position of each section built by rebuildSections.
     */
    private final Set<Integer> activePositions = new HashSet();
    private final List<HistorySection> recycledSections = new LinkedList();
    /**
     * Scratch list that a section fills during layoutVisibleViews with the views it bound fresh in
     * that pass; it is cleared afterwards.
     */
    final Collection<View> addedViews = new ArrayList();
    private AdapterContextMenuInfo contextMenuInfo;

    /**
     * Returns the value it assigns, so that a call can be used inside an expression.
     */
    public static Scroller setScroller(HistoryAdapterView view, Scroller scroller) {
        view.scroller = scroller;
        return scroller;
    }

    public static HistoryAdapter getHistoryAdapter(HistoryAdapterView view) {
        return view.adapter;
    }

    public static boolean setSuppressClicks(HistoryAdapterView view, boolean suppress) {
        view.suppressClicks = suppress;
        return suppress;
    }

    public static SectionLayout getLayoutState(HistoryAdapterView view) {
        return view.layoutState;
    }

    public static SectionLayout clearLayoutState(HistoryAdapterView view) {
        view.layoutState = null;
        return null;
    }

    public static void scrollViewTo(HistoryAdapterView view, int scrollY) {
        view.scrollToOffset(scrollY);
    }

    public static void refreshLayout(HistoryAdapterView view) {
        view.updateLayout();
        // The list shows while the adapter has rows, its empty view while it has none.
        view.setEmptyView(view.getEmptyView());
    }

    public static Scroller getScroller(HistoryAdapterView view) {
        return view.scroller;
    }

    public static int getMaxScrollY(HistoryAdapterView view) {
        return view.computeMaxScrollY();
    }

    public HistoryAdapterView(Context context) {
        super(context);
    }

    public HistoryAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public HistoryAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Sorts the view by its HistoryItem type: headers go to reusableViews and every other view
     * goes to recycledViews. The view must carry a history_entry tag.
     */
    private static void recycleView(View view) {
        HistoryItem item = getViewInfo(view);
        if (item.getViewType() == HistoryViewType.HEADER) {
            reusableViews.add(view);
        } else {
            recycledViews.add(view);
        }
    }

    public final boolean isLayoutPending() {
        return layoutState != null;
    }

    /**
     * Tags the bound view with its adapter position; getPosition reads this tag back for clicks
     * and animation checks.
     */
    private View obtainView(View convertView, int position) {
        View view = adapter.getView(position, convertView, this);
        view.setTag(R.id.history_item_position, Integer.valueOf(position));
        return view;
    }

    /**
     * Only the constructors that take an AttributeSet call this, so the one-argument constructor
     * leaves fadingEdge unset and centered false.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        fadingEdge = EdgeFader.create(this, context, attrs);
        centered = context.getResources().getBoolean(R.bool.history_centered);
    }

    public void onFinishInflate() {
        Resources res = getResources();
        gestureDetector = new GestureDetector(getContext(), new HistoryGestureListener(this));
        // Turns off double-tap detection, so every tap reaches the gesture listener as a single
        // tap.
        gestureDetector.setOnDoubleTapListener(null);

        BitmapDrawable indicatorDrawable = (BitmapDrawable)res.getDrawable(R.drawable.history_scrubber);
        indicatorBitmap = indicatorDrawable.getBitmap();
        // Must run after indicatorBitmap is loaded, because the divider width depends on the
        // bitmap's width.
        updateDividerWidth();
        dividerPaint.setColor(ResourceDrawables.getColor(getContext(), R.color.history_divider));

        // ViewGroups skip their own drawing by default; clearing the flag lets this view take part
        // in the draw pass.
        setWillNotDraw(false);
        super.onFinishInflate();
    }

    /**
     * The pools are static, so clearing them here releases views that were inflated for this
     * window.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reusableViews.clear();
        recycledViews.clear();
    }

    /**
     * Matching parity keeps (bitmapWidth - dividerWidth) even, so the divider can sit exactly in
     * the middle of the indicator. For example, a 24 px bitmap gives a 2 px divider, and a 25 px
     * bitmap gives 1 px.
     */
    public final void updateDividerWidth() {
        dividerWidth = indicatorBitmap.getWidth() % 2 == 0 ? 2 : 1;
    }

    public Adapter getAdapter() {
        return this.adapter;
    }

    public void setAdapter(Adapter adapter) {
        swapAdapter((HistoryAdapter)adapter);
    }

    /**
     * This view has no selection concept: there is never a selected view, and setSelection does
     * nothing.
     */
    public View getSelectedView() {
        return null;
    }

    public void setSelection(int position) {
    }

    /**
     * Does nothing if the same adapter is passed again. Otherwise it moves the data observer to
     * the new adapter, measures row heights from sample views, and rebuilds the sections.
     */
    public final void swapAdapter(HistoryAdapter adapter) {
        if (this.adapter != adapter) {
            if (this.adapter != null) {
                this.adapter.unregisterDataSetObserver(dataSetObserver);
            }

            this.adapter = adapter;
            if (this.adapter != null) {
                this.adapter.registerDataSetObserver(dataSetObserver);
                measureHeights();
            } else {
                itemHeight = 0;
                headerHeight = 0;
            }

            updateLayout();
        }
    }

    /**
     * Always returns true, so this view keeps receiving the rest of a gesture it has started to
     * handle.
     */
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Children receive touches until the gesture listener reports that it has consumed an event,
     * which makes this view take over the stream.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev);
    }

    /**
     * The position comes from the row's history_item_position tag. The id is always passed as 0.
     */
    public void onClick(View view) {
        if (!suppressClicks) {
            int position = getPosition(view);
            OnItemClickListener listener = getOnItemClickListener();
            if (listener != null) {
                listener.onItemClick(this, view, position, 0L);
            }
        }
    }

    /**
     * When no long-click listener is set, this records the row for getContextMenuInfo and returns
     * false, so the long press falls through to context-menu handling.
     */
    public boolean onLongClick(View view) {
        boolean consumed = false;
        if (!suppressClicks) {
            int position = getPosition(view);
            OnItemLongClickListener listener = getOnItemLongClickListener();
            if (listener == null) {
                contextMenuInfo = new AdapterContextMenuInfo(view, position, 0L);
            } else {
                contextMenuInfo = null;
                consumed = listener.onItemLongClick(this, view, position, 0L);
            }
        }

        return consumed;
    }

    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    /**
     * Advances the fling by one step. While a removal layout is pending, the fling is dropped at
     * once.
     */
    public void run() {
        if (isLayoutPending()) {
            scroller.abortAnimation();
            scroller = null;
        } else {
            boolean finished;
            scroller.computeScrollOffset();
            int scrollY = scroller.getCurrY();
            final int maxY = computeMaxScrollY();
            // The fling continues only while the scroller is still running and strictly inside (0,
            // maxY); it posts the next step after 16 ms.
            if (!scroller.isFinished() && scrollY > 0 && scrollY < maxY) {
                finished = false;
                postDelayed(this, 16);
            } else {
                finished = true;
                // Clamps the final offset. For example, with maxY 1000 a fling at 1040 ends at
                // 1000, and one at -30 ends at 0.
                scrollY = Math.min(maxY, Math.max(0, scrollY));
            }

            if (finished) {
                scroller.abortAnimation();
                scroller = null;
            }

            scrollToOffset(scrollY);
        }
    }

    /**
     * Changes only the vertical scroll and keeps the current horizontal offset.
     */
    private void scrollToOffset(int scrollY) {
        if (scrollY != getScrollY()) {
            scrollTo(getScrollX(), scrollY);
        }
    }

    /**
     * Every scroll re-runs the visible-only layout, so sections and rows are attached or recycled
     * as they enter or leave the viewport.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        layoutChildren(getMeasuredWidth(), false, true);
        if (scrollListener != null) {
            scrollListener.awaken();
        }
    }

    /**
     * The divider is drawn before the children, so sections paint over it; the fading edges are
     * drawn after them.
     */
    protected void dispatchDraw(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        int width = getMeasuredWidth() - paddingLeft - getPaddingRight();
        if (centered) {
            // Centers the divider in the inner width. For example, with width 1000, no padding and
            // divider 2, the divider spans x 499 to 501. It uses the measured height, so it runs
            // the full content length.
            int left = (width - dividerWidth) / 2 + paddingLeft;
            dividerRect.set(left, 0, dividerWidth + left, getMeasuredHeight());
            canvas.drawRect(dividerRect, dividerPaint);
        }

        super.dispatchDraw(canvas);
        fadingEdge.draw(canvas, this, getTopFadingEdgeStrength(), getBottomFadingEdgeStrength());
    }

    public int getVerticalFadingEdgeLength() {
        return fadingEdge.fadingEdgeLength;
    }

    /**
     * The view measures itself as tall as all sections, while viewportHeight keeps the visible
     * height. For example, a viewport of 800 and content of 2000 give a measured height of 2000
     * and a maximum scroll of 1200.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int height = getPaddingTop() + contentHeight + getPaddingBottom();
        viewportHeight = measuredHeight;
        // A width change invalidates each section's layout, because row widths are derived from
        // it.
        if (measuredWidth != getMeasuredWidth()) {
            Iterator iterator = sections.iterator();

            while(iterator.hasNext()) {
                HistorySection section = (HistorySection)iterator.next();
                section.requestRelayout();
            }
        }

        setMeasuredDimension(measuredWidth, Math.max(measuredHeight, height));
        // Pulls the scroll position back into range, for example after the content shrinks or a
        // restored offset exceeds the new maximum.
        scrollToOffset(Math.max(0, Math.min(getScrollY(), computeMaxScrollY())));
    }

    /**
     * Without a pending removal, only visible rows are laid out. During a removal, layoutSections
     * takes over.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (layoutState == null) {
            layoutChildren(width, false, true);
        } else {
            layoutSections(width);
        }
    }

    /**
     * Requires a non-null layoutState, and does nothing while its animation runs. A collapsed
     * state lays out every row of the sections inside the index range. Otherwise it lays out the
     * sections for the removal.
     */
    public final void layoutSections(int width) {
        if (!layoutState.animating) {
            if (layoutState.collapsed) {
                layoutChildren(width, false, false);
            } else {
                // Compute offsets with the removed rows taken out, then lay out the full section at those offsets.
                HistorySection selectedSection = layoutState.findSectionAt(layoutState.sections);
                int removeCount = layoutState.removeCount;
                selectedSection.itemCount = HistoryAdapterView.HistorySection.getItemCount(selectedSection) - removeCount;
                computeSectionOffsets();
                Iterator iterator = sections.iterator();

                while(iterator.hasNext()) {
                    HistorySection section = (HistorySection)iterator.next();
                    section.resetViews();
                }

                // The net effect is that the selected section ends with removeCount fewer items.
                // For example, 6 items with removeCount 2 are laid out at their full 6 against
                // offsets computed for 4, and the section is left holding 4.
                selectedSection.itemCount = HistoryAdapterView.HistorySection.getItemCount(selectedSection) + removeCount;
                layoutChildren(width, true, false);
                selectedSection.itemCount = HistoryAdapterView.HistorySection.getItemCount(selectedSection) - removeCount;
            }

            // Compares the before snapshot in layoutState.sections with the current one. If
            // nothing needs animating, the tracker finishes immediately; otherwise animating is
            // set, which blocks the next layoutSections call.
            layoutState.animatedSections = getSnapshot();
            if (!SectionAnimator.animateChanges(layoutChecker, layoutState.sections, layoutState.animatedSections, indicatorBitmap.getWidth())) {
                scrollTracker.finish();
            } else {
                layoutState.animating = true;
            }

        }
    }

    /**
     * Attaches, positions and recycles the sections. forceLayout re-lays rows that are already
     * bound, and visibleOnly limits each section to its rows in the viewport.
     */
    private void layoutChildren(int width, boolean forceLayout, boolean visibleOnly) {
        int paddingLeft = getPaddingLeft();
        int childWidth = width - getPaddingRight() - paddingLeft;
        int bitmapWidth = indicatorBitmap.getWidth();
        int sectionWidth = childWidth;
        if (centered) {
            // In centered mode each column is half of the inner width minus the indicator, and
            // each section adds the indicator width back. For example, inner 1000 and bitmap 24
            // give childWidth 488 and sectionWidth 512, so the left section spans 0 to 512 and the
            // right section 488 to 1000, and they share the middle 24 px.
            childWidth = (childWidth - bitmapWidth) / 2;
            sectionWidth = childWidth + bitmapWidth;
        }
        int leftOffset = paddingLeft + childWidth;

        int widthSpec = MeasureSpec.makeMeasureSpec(sectionWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int lastIndex = 0;
        Iterator iterator = sections.iterator();

        while(iterator.hasNext()) {
            HistorySection section = (HistorySection)iterator.next();
            boolean isViewAdded = section.getParent() != null;
            boolean isVisible;
            // A collapsed removal decides visibility by adapter index. The start of a section
            // after the removed rows is shifted back by removeCount, to match the indices after
            // removal.
            if (layoutState != null && layoutState.collapsed) {
                int sectionStartPosition = HistorySection.getFirstPosition(section);
                if (sectionStartPosition > layoutState.position) {
                    sectionStartPosition -= layoutState.removeCount;
                }

                isVisible = layoutState.firstIndex <= sectionStartPosition && sectionStartPosition <= layoutState.lastIndex;
            } else {
                // Otherwise a section is visible when any of its pixels overlap the window from
                // scrollY to scrollY plus viewportHeight.
                int offset = section.offsetY;
                int bottom = offset + section.getContentHeight();
                int top = getScrollY();
                isVisible = bottom > top && offset < top + viewportHeight;
            }

            // A hidden section is detached, and its rows go back to the pools.
            if (!isVisible) {
                if (isViewAdded) {
                    removeViewInLayout(section);
                }

                section.resetViews();
                continue;
            }

            if (!isViewAdded) {
                ViewGroup.LayoutParams params = section.getLayoutParams();
                if (params == null) {
                    params = generateDefaultLayoutParams();
                }

                // lastIndex counts the visible sections placed so far, so child order follows the
                // sections list.
                addViewInLayout(section, lastIndex, params, true);
            }

            int sectionLeft;
            if (section.rightAligned) {
                sectionLeft = leftOffset;
            } else {
                sectionLeft = paddingLeft;
            }

            int offset = section.offsetY;
            // A section that needs a fresh layout is measured and placed. A section already laid
            // out is only moved to its new offset, and its rows are refreshed.
            if (!section.laidOut) {
                section.measure(widthSpec, heightSpec);
                section.layout(sectionLeft, offset, sectionLeft + sectionWidth, offset + section.getContentHeight());
            } else {
                section.offsetLeftAndRight(sectionLeft - section.getLeft());
                section.offsetTopAndBottom(offset - section.getTop());
                section.layoutVisibleViews(forceLayout, visibleOnly);
            }

            ++lastIndex;
        }

        invalidate();
    }

    /**
     * Rebuilds the section list from the adapter and reuses the old HistorySection objects in
     * order. Each section starts at the current position and runs up to the next header row.
     */
    public final void rebuildSections() {
        if (!sections.isEmpty()) {
            // The old sections become the reuse pool, and their rows are recycled before any
            // rebinding.
            recycledSections.addAll(sections);
            sections.clear();
        }

        activePositions.clear();
        Iterator iterator = recycledSections.iterator();

        while(iterator.hasNext()) {
            HistorySection section = (HistorySection)iterator.next();
            section.resetViews();
        }

        List newSections = new ArrayList();
        int position = 0;

        // Traces the loop for rows H,E,E,H,E. At position 0, two entries follow, so the length is
        // 3 and the loop jumps to 3. At 3, one entry follows, so the length is 2 and the loop ends
        // at 5.
        for(int count = adapter == null ? 0 : adapter.getCount(); position < count; ++position) {
            adapter.getRow(position);
            int sectionLength = countItemsInSection(position + 1);
            HistorySection section;
            if (recycledSections.isEmpty()) {
                section = new HistorySection(this, getContext());
            } else {
                section = recycledSections.remove(0);
            }

            sectionLength = sectionLength + 1;
            // A section whose position and size are unchanged keeps its state; otherwise it is
            // marked for a fresh layout.
            if (section.firstPosition != position || section.itemCount != sectionLength) {
                section.firstPosition = position;
                section.itemCount = sectionLength;
                section.resetViews();
            }

            newSections.add(section);
            activePositions.add(position);
            // Together with the loop's ++position, this moves to the first row of the next
            // section.
            position += sectionLength - 1;
        }

        sections.addAll(newSections);
        computeSectionOffsets();
        // Pooled sections that were not reused are dropped.
        recycledSections.clear();
    }

    /**
     * Assigns each section's offsetY and column, and sets contentHeight to the taller column; with
     * no sections that height is headerHeight.
     */
    private void computeSectionOffsets() {
        int leftY = 0;
        // The right column starts one header lower than the left, so the two columns are
        // staggered. When the columns are level, the right column is pushed down one more item
        // height, so the tie goes to the left column.
        int rightY = headerHeight;

        // When centered, each section goes to whichever column is currently shorter.
        Iterator iterator = sections.iterator();
        while(iterator.hasNext()) {
            HistorySection section = (HistorySection)iterator.next();
            // Traces heights 200, 150 and 250 with header 100 and item 50. The first section goes
            // left at 0, the second goes right at 100, and the third goes left at 200, which gives
            // contentHeight 450.
            if (leftY == rightY) {
                rightY += itemHeight;
            }

            int sectionHeight = section.getContentHeight();
            boolean leftEnd = true;
            if (centered) {
                leftEnd = leftY <= rightY;
            }

            if (leftEnd) {
                section.offsetY = leftY;
                leftY += sectionHeight;
                section.rightAligned = false;
            } else {
                section.offsetY = rightY;
                rightY += sectionHeight;
                section.rightAligned = true;
            }
        }

        contentHeight = Math.max(leftY, rightY);
    }

    /**
     * Counts the consecutive non-header rows starting at position; this is 0 when position is at
     * or past the end.
     */
    private int countItemsInSection(int position) {
        int count = adapter.getCount();
        int end;
        for(end = position; end < count && adapter.getRow(end).getViewType() != HistoryViewType.HEADER; ++end) {
        }

        return end - position;
    }

    /**
     * Binds one sample header and one sample entry at a fixed 450 px width to find the uniform row
     * heights. Both sample views are discarded afterwards.
     */
    public final void measureHeights() {
        int width = MeasureSpec.makeMeasureSpec(450, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        View view = adapter.bindView(new HistoryHeaderItem("Today"), null, this);
        view.measure(width, height);
        int viewHeight = view.getMeasuredHeight();
        view = adapter.bindView(new HistoryEntryItem(adapter, 0, System.currentTimeMillis(), "dummy", "http://www.example.org/"), null, this);
        view.measure(width, height);
        itemHeight = view.getMeasuredHeight();
        if (centered) {
            // Round the header plus indicator up to a whole number of rows.
            viewHeight += indicatorBitmap.getHeight();
            // For example, a 70 px header plus a 24 px indicator makes 94 px, and with 48 px rows
            // this rounds up to 2 rows, giving headerHeight 96.
            int rows = (viewHeight + itemHeight - 1) / itemHeight;
            headerHeight = itemHeight * rows;
        } else {
            headerHeight = viewHeight;
        }

    }

    /**
     * Never negative; it is 0 when the content fits within the viewport.
     */
    private int computeMaxScrollY() {
        return Math.max(0, getMeasuredHeight() - viewportHeight);
    }

    static HistoryItem getViewInfo(View view) {
        return (HistoryItem)view.getTag(R.id.history_entry);
    }

    /**
     * The row must have been bound through obtainView; otherwise its position tag is missing.
     */
    static int getPosition(View view) {
        return ((Integer)view.getTag(R.id.history_item_position)).intValue();
    }

    /**
     * While a removal is pending, this only records that a rebuild is wanted. Otherwise it
     * rebuilds the sections at once and requests a layout.
     */
    private void updateLayout() {
        if (isLayoutPending()) {
            layoutState.pending = true;
        } else {
            ViewFinder.hideKeyboard(this);
            rebuildSections();
            requestLayout();
        }

    }

    /**
     * Saves the scroll offset next to the superclass state; onRestoreInstanceState unwraps the
     * same keys.
     */
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("instanceState", super.onSaveInstanceState());
        state.putInt("scrollY", getScrollY());
        return state;
    }

    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle)state;
            int scrollY = bundle.getInt("scrollY", 0);
            // The restored offset is applied before measuring, and onMeasure clamps it once the
            // content height is known.
            scrollToOffset(scrollY);
            state = bundle.getParcelable("instanceState");
        }

        super.onRestoreInstanceState(state);
    }

    /**
     * Runs action directly when a removal is already pending. Otherwise it starts a layout that
     * involves the section containing position - 1, with a remove count of 1.
     */
    public final void animateToPosition(final int position, final int offset, Runnable action) {
        if (isLayoutPending()) {
            action.run();
        } else {
            SectionLayout layout = new SectionLayout(getSnapshot(), position - 1, 1, false);
            final HistorySection section = layout.findSectionAt(layout.sections);
            // When the section's bound row count equals offset + 2, the action runs with no layout
            // pass.
            if (section.childViews.size() == offset + 2) {
                action.run();
            } else {
                // The layout state must be set before layoutSections runs, because that method
                // reads it. The action is handed to scrollTracker instead of being run here.
                layoutState = layout;
                scrollTracker.pendingAction = action;
                layoutSections(getWidth());
            }
        }
    }

    /**
     * Builds one SectionItem per section in list order; the animator compares two such snapshots.
     */
    public final SectionList getSnapshot() {
        List<SectionItem> sections = new ArrayList(this.sections.size());
        Iterator iterator = this.sections.iterator();

        while(iterator.hasNext()) {
            HistorySection section = (HistorySection)iterator.next();
            sections.add(new SectionItem(section));
        }

        return new SectionList(sections);
    }

    /**
     * One section: a header view followed by itemCount - 1 entry rows, each placed at a fixed
     * height slot. Only the rows between firstVisibleIndex and lastVisibleIndex are bound as
     * children.
     */
    public static class HistorySection extends ViewGroup {

        /**
         * Holds the bound rows in index order; the row at index i is at childViews.get(i -
         * firstVisibleIndex).
         */
        final List<View> childViews = new LinkedList();
        final HistoryAdapterView parentView;
        boolean laidOut;
        public int offsetY;
        boolean rightAligned;
        /**
         * This is the adapter position of the header, and itemCount includes the header.
         */
        int firstPosition;
        int itemCount;
        /**
         * The pixel amount that drawChild uses to shift and clip rows during a removal; 0 means no
         * shift.
         */
        private int expandRemaining;
        private int firstVisibleIndex = -1;
        private int lastVisibleIndex = -1;
        private int widthSpec;
        private int heightSpec;
        private int contentLeft;
        private final Rect bounds = new Rect();
        /**
         * A scratch pair that first holds a pixel range, then the row-index range derived from it.
         */
        private final int[] scrollOffsets = new int[2];
        /**
         * The bottom of the row at the removal anchor position, or -1 when it is not set.
         */
        private int stickyBottom = -1;
        /**
         * A value of -1 means no swipe progress; isSwiping treats any value of 0 or more as
         * swiping.
         */
        private float progress = -1.0F;

        public static int getItemCount(HistorySection section) {
            return section.itemCount;
        }

        public static int getFirstPosition(HistorySection section) {
            return section.firstPosition;
        }

        public HistorySection(HistoryAdapterView parentView, Context context) {
            super(context);
            this.parentView = parentView;
        }

        /**
         * Ignored while the section is detached or the value is unchanged; otherwise the section
         * redraws with the new shift.
         */
        @MethodMarker
        public void setExpandRemaining(int height) {
            if (!isDetached() && expandRemaining != height) {
                expandRemaining = height;
                invalidate();
            }

        }

        /**
         * Returns every bound row to the pools and clears the visible range, so the next layout
         * binds from scratch.
         */
        public final void resetViews() {
            expandRemaining = 0;
            lastVisibleIndex = -1;
            firstVisibleIndex = -1;
            requestRelayout();
            removeAllViewsInLayout();
            if (!childViews.isEmpty()) {
                Iterator iterator = childViews.iterator();

                while(iterator.hasNext()) {
                    View view = (View)iterator.next();
                    HistoryAdapterView.recycleView(view);
                }

                childViews.clear();
            }

        }

        public final void requestRelayout() {
            laidOut = false;
            requestLayout();
        }

        /**
         * Rows get the section width minus the padding and, in centered mode, minus the indicator.
         * For example, a 512 px section with a 24 px bitmap gives 488 px rows. The height is
         * always the content height.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int padding = getPaddingLeft() + getPaddingRight();
            if (parentView.centered) {
                width -= parentView.indicatorBitmap.getWidth();
            }

            widthSpec = MeasureSpec.makeMeasureSpec(width - padding, MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getContentHeight());
        }

        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            contentLeft = getPaddingLeft();
            // Right-aligned sections start their rows after the indicator band, leaving that band
            // on their left.
            if (rightAligned) {
                contentLeft += parentView.indicatorBitmap.getWidth();
            }

            laidOut = true;
            // Binds only visible rows when no removal is pending, and all rows from the first
            // visible one otherwise. The swipe and shift state is then cleared.
            layoutVisibleViews(true, HistoryAdapterView.getLayoutState(parentView) == null);
            setExpandRemaining(0);
            setProgress(-1.0F);
        }

        /**
         * Must run while attached, because it reads scroll values from its parent. It trims,
         * reuses and binds rows so that the bound range matches the window, then lays them out at
         * fixed slots.
         */
        final void layoutVisibleViews(boolean forceLayout, boolean visibleOnly) {
            int[] scrollOffsets = this.scrollOffsets;
            HistoryAdapterView parent = (HistoryAdapterView)getParent();
            int scrollY = parent.getScrollY();
            int scrollBottom = scrollY + parent.viewportHeight;
            int contentTop = offsetY;
            int contentBottom = contentTop + getContentHeight();
            // Finds the window's overlap in section-local pixels; with no overlap the range
            // becomes 0..0, which maps to row 0 alone.
            if (contentTop < scrollBottom && contentBottom > scrollY) {
                scrollOffsets[0] = Math.max(scrollY, contentTop) - contentTop;
                scrollOffsets[1] = Math.min(scrollBottom, contentBottom) - contentTop;
            } else {
                scrollOffsets[0] = 0;
                scrollOffsets[1] = 0;
            }

            // Convert the visible pixel range into a range of row indices.
            scrollY = this.scrollOffsets[0];
            scrollBottom = this.scrollOffsets[1];
            int[] layoutRegion = this.scrollOffsets;
            if (scrollY <= parentView.headerHeight) {
                layoutRegion[0] = 0;
            } else {
                // Row 0 occupies headerHeight, and row k starts at headerHeight + (k - 1) *
                // itemHeight. For example, with header 96 and item 48, a top of 150 gives row 1 +
                // 54 / 48 = 2.
                layoutRegion[0] = 1 + (scrollY - parentView.headerHeight) / parentView.itemHeight;
            }

            // Rounds the pixel span up to whole rows. Continuing the example, a span of 450 gives
            // 497 / 48 = 10, so the last row is min(itemCount - 1, 12).
            scrollBottom = scrollBottom - scrollY + parentView.itemHeight - 1;
            layoutRegion = this.scrollOffsets;
            layoutRegion[1] = Math.min(itemCount - 1, layoutRegion[0] + scrollBottom / parentView.itemHeight);
            int startPosition = this.scrollOffsets[0];
            int endPosition;
            if (visibleOnly) {
                endPosition = this.scrollOffsets[1];
            } else {
                endPosition = itemCount - 1;
            }

            // Skips all work when the range is unchanged and no forced layout was asked for.
            if (forceLayout || startPosition != firstVisibleIndex || endPosition != lastVisibleIndex) {
                int i;
                int topOffset;
                if (firstVisibleIndex >= 0 && lastVisibleIndex >= 0) {
                    // When the ranges overlap, rows past the new end are removed first, from the
                    // index just after endPosition, and then rows before the new start are removed
                    // from the front. Only the shared rows stay bound.
                    if (startPosition <= lastVisibleIndex && endPosition >= firstVisibleIndex) {
                        i = 1 + endPosition - firstVisibleIndex;

                        View child;
                        for(topOffset = 1 + endPosition; topOffset <= lastVisibleIndex; ++topOffset) {
                            child = childViews.remove(i);
                            removeViewInLayout(child);
                            HistoryAdapterView.recycleView(child);
                        }

                        for(topOffset = firstVisibleIndex; topOffset < startPosition; ++topOffset) {
                            child = childViews.remove(0);
                            removeViewInLayout(child);
                            HistoryAdapterView.recycleView(child);
                        }
                    } else {
                        // For disjoint ranges every bound row is recycled.
                        removeAllViewsInLayout();
                        Iterator iterator = childViews.iterator();

                        while(iterator.hasNext()) {
                            View view = (View)iterator.next();
                            HistoryAdapterView.recycleView(view);
                        }

                        childViews.clear();
                    }
                }

                // Outside a running animation, the anchor bottom is recomputed during this pass.
                if (HistoryAdapterView.getLayoutState(parentView) != null && !HistoryAdapterView.getLayoutState(parentView).animating) {
                    stickyBottom = -1;
                }

                // topOffset tracks the slot top of row i; it skips the header slot and any entry
                // slots above startPosition.
                topOffset = getPaddingTop();
                if (startPosition > 0) {
                    topOffset += parentView.headerHeight + (startPosition - 1) * parentView.itemHeight;
                }

                parentView.addedViews.clear();
                i = startPosition;

                int position;
                while(i <= endPosition) {
                    View child;
                    layoutChild: {
                        // firstVisibleIndex still holds the old range here. Rows from that range
                        // are already in childViews, and rows inserted in front of them keep the i
                        // - startPosition indexing correct.
                        if (i >= firstVisibleIndex && i <= lastVisibleIndex) {
                            child = childViews.get(i - startPosition);
                            // A reused row keeps its layout unless the layout is forced, but it
                            // still advances topOffset and is still checked as the anchor.
                            if (!forceLayout) {
                                break layoutChild;
                            }
                        } else {
                            // Index 0 is always the header and is taken from the header pool.
                            // Entry rows come from the entry pool and are flagged for
                            // re-measuring, because rebinding can change their content.
                            if (i == 0) {
                                child = parentView.obtainView(reusableViews.isEmpty() ? null : reusableViews.remove(0), firstPosition);
                            } else {
                                View recycled = recycledViews.isEmpty() ? null : recycledViews.remove(0);
                                child = parentView.obtainView(recycled, firstPosition + i);
                                child.setTag(R.id.history_item_requires_layout, Boolean.TRUE);
                                child.requestLayout();
                            }

                            childViews.add(i - startPosition, child);
                            ViewGroup.LayoutParams params = child.getLayoutParams();
                            if (params == null) {
                                params = generateDefaultLayoutParams();
                            }

                            addViewInLayout(child, i - startPosition, params, true);
                            parentView.addedViews.add(child);
                        }

                        Object requiresLayout = child.getTag(R.id.history_item_requires_layout);
                        // A row is measured only when its width no longer matches or it carries
                        // the requires-layout flag, which is then cleared.
                        boolean needsLayout = child.getMeasuredWidth() != MeasureSpec.getSize(widthSpec)
                                || (requiresLayout != null && ((Boolean)requiresLayout).booleanValue());

                        if (needsLayout) {
                            child.measure(widthSpec, heightSpec);
                            child.setTag(R.id.history_item_requires_layout, null);
                        }

                        if (i == 0) {
                            position = child.getMeasuredHeight();
                            // The header's bottom is aligned to the end of its slot, less its
                            // bottom padding in centered mode. For example, a 96 px slot and a 70
                            // px header put the header 26 px down.
                            int topMargin = parentView.headerHeight - position;
                            if (parentView.centered) {
                                topMargin -= child.getPaddingBottom();
                            }

                            child.layout(contentLeft, topMargin + topOffset, contentLeft + child.getMeasuredWidth(), topMargin + topOffset + position);
                        } else {
                            child.layout(contentLeft, topOffset, contentLeft + child.getMeasuredWidth(), topOffset + child.getMeasuredHeight());
                            // Only entry rows receive click listeners; headers do not react to
                            // clicks.
                            child.setOnClickListener(this.parentView);
                            child.setOnLongClickListener(this.parentView);
                        }
                    }

                    // Records the bottom of the row at the removal anchor; drawChild clips the
                    // removed rows below it.
                    if (HistoryAdapterView.getLayoutState(parentView) != null && !HistoryAdapterView.getLayoutState(parentView).animating && HistoryAdapterView.getPosition(child) == HistoryAdapterView.getLayoutState(parentView).position) {
                        stickyBottom = child.getBottom();
                    }

                    // Header slots advance by headerHeight and entry slots by itemHeight, whether
                    // the row was reused or newly bound.
                    position = i == 0 ? parentView.headerHeight : parentView.itemHeight;
                    topOffset += position;
                    ++i;
                }

                firstVisibleIndex = startPosition;
                lastVisibleIndex = endPosition;
                invalidate();
                // Collects the ids of newly bound entry rows and posts them in a
                // RemoveEntriesTask, so the task runs after this layout pass; the list may be
                // empty.
                Collection ids = new ArrayList();
                Iterator iterator = parentView.addedViews.iterator();

                while(iterator.hasNext()) {
                    View view = (View)iterator.next();
                    HistoryItem info = getViewInfo(view);
                    if (info != null && info.getViewType() != HistoryViewType.HEADER) {
                        ids.add(info.getId());
                    }
                }

                parentView.post(new RemoveEntriesTask(parentView, ids));
                parentView.addedViews.clear();
            }

        }

        protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
            Integer state = null;
            int position = HistoryAdapterView.getPosition(child);
            boolean isExpanding = expandRemaining != 0;
            // Rows after the removed range slide up; the removed rows are clipped as they collapse.
            if (isExpanding && HistoryAdapterView.getLayoutState(parentView) != null) {
                int firstRemoved = HistoryAdapterView.getLayoutState(parentView).position + 1;
                int removeCount = HistoryAdapterView.getLayoutState(parentView).removeCount;
                // Rows past the removed range are drawn shifted up by expandRemaining.
                if (position > firstRemoved - 1 + removeCount) {
                    state = canvas.save();
                    canvas.translate(0.0F, (float)(-expandRemaining));
                } else if (position >= firstRemoved) {
                    // Removed rows are cut at clipBottom. For example, stickyBottom 300,
                    // removeCount 2, item 48 and expandRemaining 60 give 336: a row whose top is
                    // 348 is skipped, and a row spanning 300 to 348 is clipped at 336.
                    int clipBottom = stickyBottom + removeCount * parentView.itemHeight - expandRemaining;
                    if (child.getTop() > clipBottom) {
                        return false;
                    }

                    if (child.getBottom() >= clipBottom) {
                        state = canvas.save();
                        canvas.clipRect(0, 0, canvas.getWidth(), clipBottom);
                    }
                }
            }

            boolean result = super.drawChild(canvas, child, drawingTime);
            if (state != null) {
                canvas.restoreToCount(state.intValue());
            }

            return result;
        }

        /**
         * In centered mode, after the rows are drawn, this draws the indicator below a bound
         * header, plus a divider line when the section is not swiping.
         */
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (!childViews.isEmpty()) {
                View child = childViews.get(0);
                if (HistoryAdapterView.getViewInfo(child).getViewType() == HistoryViewType.HEADER && parentView.centered) {
                    int width = child.getWidth();
                    int left = child.getLeft();
                    int right = left + width;
                    int bottom = child.getTop() + child.getHeight();
                    int shift = parentView.indicatorBitmap.getWidth() + width;
                    int indicatorLeft;
                    if (isSwiping()) {
                        if (rightAligned) {
                            // While swiping, subtracting the translation keeps the indicator at a
                            // fixed screen position as the section slides.
                            indicatorLeft = (int)((float)right - ((float)shift + getTranslationX()));
                        } else {
                            indicatorLeft = (int)((float)right - getTranslationX());
                        }
                    } else {
                        // Left sections place the indicator at the header's right edge.
                        // Right-aligned ones place it at left minus the bitmap width, inside the
                        // band reserved by contentLeft.
                        indicatorLeft = rightAligned ? right - shift : right;
                        bounds.set(left, bottom - parentView.dividerWidth, right, bottom);
                        // Centers the line vertically on the indicator. For example, with a 24 px
                        // bitmap and a 2 px divider, the line moves down 13 px and spans bottom +
                        // 11 to bottom + 13.
                        bounds.offset(0, (parentView.indicatorBitmap.getHeight() + parentView.dividerWidth) / 2);
                        canvas.drawRect(bounds, parentView.dividerPaint);
                    }

                    canvas.drawBitmap(parentView.indicatorBitmap, (float)indicatorLeft, (float)bottom, null);
                }
            }

        }

        /**
         * One header slot plus a fixed slot per entry row. For example, 5 items with header 96 and
         * item 48 give 288 plus padding.
         */
        public final int getContentHeight() {
            return getPaddingTop() + getPaddingBottom() + parentView.headerHeight + parentView.itemHeight * (itemCount - 1);
        }

        public final void setProgress(float height) {
            if (progress != height) {
                progress = height;
                invalidate();
            }

        }

        public final boolean isSwiping() {
            return progress >= 0.0F || getTranslationX() != 0.0F;
        }

        public final boolean isDetached() {
            return getParent() == null;
        }
    }

}
