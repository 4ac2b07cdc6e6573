/*
 * Floating button that shows a fast scroll direction. BrowserFragment feeds scroll velocity and
 * position into computeScrollState and applies the result with setScrollState. The button is
 * visible only after setShown(true) and while the state is not NONE. In the UP state it adds one
 * extra drawable state, so its drawable can differ.
 */
package com.opera.android.browser;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import com.opera.android.custom_views.StylingImageView;

import unnamed.FastScrollState;

public class FastScrollButton extends StylingImageView {
    /**
     * 15% of the device's scaled maximum fling velocity; for example, 8000 px/s gives 1200.
     */
    final int threshold;
    private static final int[] stateSet = {2130772396};
    public int scrollState = FastScrollState.NONE;
    Animator animator;
    private boolean shown;

    public static void applyScrollState(FastScrollButton button, int state) {
        button.setScrollState(state);
    }

    public FastScrollButton(Context context) {
        super(context);
        threshold = computeThreshold(context);
    }

    public FastScrollButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = computeThreshold(context);
    }

    public FastScrollButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        threshold = computeThreshold(context);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        if (scrollState == FastScrollState.UP) {
            // The extra slot leaves room for the single state merged in below.
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, stateSet);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    private static int computeThreshold(Context context) {
        return ViewConfiguration.get(context).getScaledMaximumFlingVelocity() * 15 / 100;
    }

    /**
     * As BrowserFragment calls it, fDwellTime is scrollY, fOverallWebViewClassDwellTime is the
     * maximum scroll and iAverageLen is the viewport height. With threshold 1200 and viewport
     * 1000: velocity 1500 at scrollY 3000 gives UP, and velocity -1500 at scrollY 500 with a
     * maximum of 4000 gives DOWN. Velocity -300 while UP gives NONE, and anything else keeps
     * oldState.
     */
    public static int computeScrollState(int oldState, int threshold, float scrollVelocity, int fDwellTime, int fOverallWebViewClassDwellTime, int iAverageLen) {
        int result = oldState;
        if (scrollVelocity >= (float) threshold && fDwellTime > iAverageLen) {
            result = FastScrollState.UP;
        } else if (scrollVelocity <= (float) (-threshold) && fDwellTime < fOverallWebViewClassDwellTime - iAverageLen) {
            result = FastScrollState.DOWN;
        } else if (oldState == FastScrollState.UP && scrollVelocity < 0.0f || oldState == FastScrollState.DOWN && scrollVelocity > 0.0f) {
            result = FastScrollState.NONE;
        }
        return result;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
        restoreImageResource();
    }

    final void setScrollState(int scrollState) {
        if (this.scrollState != scrollState) {
            this.scrollState = scrollState;
            refreshDrawableState();
            restoreImageResource();
        }
    }

    private void restoreImageResource() {
        if (!this.shown || this.scrollState == FastScrollState.NONE) {
            clearAnimation();
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
