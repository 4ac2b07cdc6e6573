/*
 * Draws one dot per page of the attached ViewPager's adapter in a horizontal row. A single
 * drawable is reused for every dot, with its state switched to selected for the current page, and
 * the view measures itself to fit exactly that row plus padding. Page changes arrive through
 * onPageSelected, which redraws only when the index changes. A touch handler can also step the
 * pager by horizontal drag distance.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.opera.android.R;

/**
 * A Page Indicator element that will work as a counterpart for a ViewPager.
 *
 * It renders one drawable per page, with some space between them.
 */
public class PageIndicator extends View implements ViewPager.OnPageChangeListener {
    public int currentPage;
    /**
     * Until this is set and a dot drawable was given, nothing is drawn and the dot-based size is
     * not used.
     */
    public ViewPager viewPager;

    private int dotSpacing;
    private Drawable dotDrawable;
    private final int[] selectedState = new int [] {
            android.R.attr.state_selected
    };
    private final int[] emptyState = new int[0];

    public PageIndicator(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);
        if(a.hasValue(0)) {
            // The drawable is loaded only if the attribute is set; without it, onDraw draws
            // nothing.
            dotDrawable = getResources().getDrawable(a.getResourceId(0, 0));
        }
        dotSpacing = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotDrawable == null || viewPager == null)
            return;
        int dotWidth = dotDrawable.getIntrinsicWidth();
        int dotHeight = dotDrawable.getIntrinsicHeight();

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int count = viewPager.getAdapter().getCount();

        for (int i = 0; i < count; ++i) {
            dotDrawable.setState(i == currentPage ? selectedState : emptyState);
            // Dots step by width plus spacing, so with 10 px dots and 4 px spacing, dot 2 starts
            // 28 px after the left padding.
            int dotLeft = left + i * (dotWidth + dotSpacing);
            dotDrawable.setBounds(dotLeft, top, dotLeft + dotWidth, top + dotHeight);
            dotDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (dotDrawable == null || viewPager == null) {
            super.onMeasure(50, 10);
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Width is n dots plus n-1 gaps plus horizontal padding; for example, 3 dots of 10 px with
        // 4 px spacing give 30 + 8 plus padding. The given measure specs are not consulted.
        int desiredWidth = (count - 1) * dotSpacing;
        int actualCount = Math.max(count, 1);
        desiredWidth += actualCount * dotDrawable.getIntrinsicWidth() + getPaddingLeft() + getPaddingRight();
        int desiredHeight = dotDrawable.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    public final void onPageScrollStateChanged(int page) {

    }

    @Override
    public final void onPageScrolled(int page, float offset, int offsetPixels) {

    }

    @Override
    public final void onPageSelected(int page) {
        if(currentPage != page) {
            currentPage = page;
            invalidate();
        }
    }

    private int stepWidth;
    private float lastTouchX;
    private boolean touchEnabled;
    private boolean dragging;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            if (dragging) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getRawX();

                        // Calculate the behavior of the pager
                        int pos = (int) ((x - lastTouchX) / (float) stepWidth);
                        // Division truncates toward zero, so with stepWidth 40 a 95 px drag moves
                        // 2 pages and a -30 px drag moves none.
                        if (pos != 0) {
                            viewPager.setCurrentItem(pos + viewPager.getCurrentItem(), true);
                            // Resetting the anchor drops the leftover distance, here 15 px,
                            // instead of carrying it into the next move.
                            lastTouchX = x;
                        }
                        break;
                    // Any action other than a move, such as up or cancel, ends the drag and clears
                    // the selected state.
                    default:
                        setSelected(false);
                        dragging = false;
                        break;
                }
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = event.getRawX();
                        break;
                    default:
                        break;
                }
            }
        }
        // Every event is still passed to the superclass.
        return super.onTouchEvent(event);
    }
}
