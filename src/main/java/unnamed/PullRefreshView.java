/*
 * Draws a spinner circle, centred horizontally, whose top is kept in currentOffset and applied in
 * onLayout. A pull runs beginDrag, then moveSpinner for each movement. After that,
 * setRefreshing(true, ...) glides the circle to its resting place and starts it, while
 * animateToStart moves it back. Stopping shrinks the circle, and the shared animation listener
 * then calls reset, which hides it above the top. Position changes go through
 * setTargetOffsetTopAndBottom, which keeps currentOffset equal to the circle's top.
 */
package unnamed;

import android.content.Context;
import android.support.v4.widget.RefreshProgressDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

/**
 * The pull-to-refresh spinner of a page, laid over its content. Unlike SwipeRefreshLayout it does
 * not watch touches itself: its RefreshController feeds it the drag (beginDrag, moveSpinner) and
 * ends it. The spinner moves and animates the way SwipeRefreshLayout's does.
 */
public final class PullRefreshView extends FrameLayout {
    /**
     * The spinner follows half the finger's travel: 100 px of drag adds 50 to overscroll.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_PROGRESS_ANGLE = 0.8f;
    /**
     * Alpha 76 of 255 marks a pull short of the threshold; full alpha marks one past it and a
     * running spinner.
     */
    private static final int STARTING_PROGRESS_ALPHA = 76;
    private static final int MAX_ALPHA = 255;
    private static final int ANIMATE_DURATION = 200;
    private static final int SCALE_DOWN_DURATION = 150;

    public final RefreshCircleView circleView;
    public final RefreshProgressDrawable progress;
    public int circleWidth;
    public int circleHeight;
    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    public Animation.AnimationListener returnListener;
    /** The pull needed for a refresh, and how far the spinner travels down. */
    public final float refreshThreshold;
    public boolean dragging;
    public boolean refreshing;
    public boolean scaling;
    /** The pull so far, already damped by the drag rate. */
    public float overscroll;
    /** The spinner's current top. */
    public int currentOffset;
    /**
     * Set by setRefreshing; the refresh listener is called at the end of the slide-in only when it
     * is true.
     */
    private boolean notify;
    private final DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);

    /**
     * Shared by the slide-in and the scale-down. The refreshing flag at the end tells which one
     * finished: after the slide-in the spinner starts, after the scale-down it is reset.
     */
    private final Animation.AnimationListener refreshAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (refreshing) {
                progress.setAlpha(MAX_ALPHA);
                progress.start();
                if (notify && refreshListener != null) {
                    refreshListener.onRefresh();
                }
                currentOffset = circleView.getTop();
            } else {
                reset();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public PullRefreshView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // A 40 dp circle and a 64 dp threshold; at density 2 these are 80 px and 128 px.
        circleWidth = circleHeight = (int) (40 * density);
        refreshThreshold = 64 * density;
        circleView = new RefreshCircleView(context, 0xFFFAFAFA);
        progress = new RefreshProgressDrawable(context, this);
        progress.setBackgroundColor(0xFFFAFAFA);
        circleView.setImageDrawable(progress);
        circleView.setVisibility(View.GONE);
        addView(circleView);
        currentOffset = -circleHeight;
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getResources().getColor(colorResIds[i]);
        }
        progress.setColorSchemeColors(colors);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        circleView.measure(MeasureSpec.makeMeasureSpec(circleWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Centres the circle and takes its top from currentOffset, so a relayout keeps the place
        // set by the drag or an animation. Example: width 1080 and circle 80 give left 500.
        int circleLeft = (getMeasuredWidth() - circleWidth) / 2;
        circleView.layout(circleLeft, currentOffset, circleLeft + circleWidth, currentOffset + circleHeight);
    }

    /** Starts a pull; false while disabled or already refreshing. */
    public boolean beginDrag() {
        if (!isEnabled() || refreshing) {
            return false;
        }
        dragging = true;
        overscroll = 0f;
        circleView.clearAnimation();
        progress.stop();
        // Puts the top at -circleHeight wherever the circle was. clearAnimation runs first so a
        // running animation cannot move it again.
        setTargetOffsetTopAndBottom(-circleHeight - circleView.getTop());
        progress.setAlpha(STARTING_PROGRESS_ALPHA);
        return true;
    }

    /** Moves the pull on by a distance in pixels and follows it with the spinner. */
    public void moveSpinner(float delta) {
        // Clamped at zero, so pushing back past the start leaves the circle hidden instead of
        // moving it further up.
        overscroll = Math.max(0f, overscroll + delta * DRAG_RATE);
        progress.showArrow(true);
        float dragPercent = Math.min(1f, overscroll / refreshThreshold);
        // The arc and arrow begin only after 40% of the threshold and are full at 100%:
        // dragPercent 0.78 gives (0.78 - 0.4) * 5 / 3, about 0.63.
        float adjustedPercent = Math.max(dragPercent - 0.4f, 0f) * 5 / 3;
        float extra = overscroll - refreshThreshold;
        // Past the threshold the circle keeps moving but damped, and only up to twice the
        // threshold of extra pull counts.
        float tensionSlingshot = Math.max(0f, Math.min(extra, refreshThreshold * 2) / refreshThreshold);
        float tension = (float) ((tensionSlingshot / 4) - Math.pow(tensionSlingshot / 4, 2)) * 2f;
        // At density 1 (height 40, threshold 64): overscroll 50 gives dragPercent 0.78, tension 0
        // and targetY -40 + 50 = 10. Overscroll 128 gives tension 0.375 and targetY -40 + 64 + 48
        // = 72. With the extra pull capped, targetY never passes -40 + 128 = 88.
        int targetY = -circleHeight + (int) (refreshThreshold * dragPercent + refreshThreshold * tension * 2);
        if (circleView.getVisibility() != View.VISIBLE) {
            circleView.setVisibility(View.VISIBLE);
        }
        circleView.setScaleX(1f);
        circleView.setScaleY(1f);
        progress.setAlpha(overscroll < refreshThreshold ? STARTING_PROGRESS_ALPHA : MAX_ALPHA);
        progress.setStartEndTrim(0f, Math.min(MAX_PROGRESS_ANGLE, adjustedPercent * 0.8f));
        progress.setArrowScale(Math.min(1f, adjustedPercent));
        progress.setProgressRotation((-0.25f + 0.4f * adjustedPercent + tension * 2) * 0.5f);
        // Passes the difference from currentOffset because offsetTopAndBottom moves by an amount,
        // not to a position.
        setTargetOffsetTopAndBottom(targetY - currentOffset);
    }

    /**
     * Shows or hides the running spinner. With notify, the refresh listener hears of a refresh
     * once the spinner has reached its place.
     */
    public void setRefreshing(boolean refreshing, boolean notify) {
        // Asking for the current state does nothing, so the notify value of such a call is
        // ignored.
        if (this.refreshing != refreshing) {
            this.notify = notify;
            this.refreshing = refreshing;
            if (refreshing) {
                circleView.setVisibility(View.VISIBLE);
                // Slides to the threshold minus the circle height, 24 px at density 1, where the
                // running spinner rests.
                animateTo(currentOffset, (int) refreshThreshold - circleHeight, refreshAnimationListener);
            } else {
                // The circle shrinks; the shared listener then sees refreshing as false and calls
                // reset.
                startScaleDownAnimation(refreshAnimationListener);
            }
        }
    }

    /** Moves the spinner back above the top. */
    public void animateToStart(int from, Animation.AnimationListener listener) {
        animateTo(from, -circleHeight, listener);
    }

    void startScaleDownAnimation(Animation.AnimationListener listener) {
        Animation scaleDown = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                circleView.setScaleX(1f - interpolatedTime);
                circleView.setScaleY(1f - interpolatedTime);
            }
        };
        scaleDown.setDuration(SCALE_DOWN_DURATION);
        scaleDown.setAnimationListener(listener);
        circleView.clearAnimation();
        circleView.startAnimation(scaleDown);
    }

    /** Puts the spinner back in its start state, hidden above the top. */
    public void reset() {
        refreshing = false;
        dragging = false;
        circleView.clearAnimation();
        progress.stop();
        circleView.setVisibility(View.GONE);
        circleView.setScaleX(1f);
        circleView.setScaleY(1f);
        progress.setAlpha(MAX_ALPHA);
        setTargetOffsetTopAndBottom(-circleHeight - currentOffset);
        currentOffset = circleView.getTop();
    }

    private void animateTo(final int from, final int to, Animation.AnimationListener listener) {
        Animation move = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame computes an absolute top between from and to and moves by its gap to
                // the current top. A from that differs from where the circle is therefore makes it
                // jump there on the first frame.
                int targetTop = from + (int) ((to - from) * interpolatedTime);
                setTargetOffsetTopAndBottom(targetTop - circleView.getTop());
            }
        };
        move.setDuration(ANIMATE_DURATION);
        move.setInterpolator(interpolator);
        move.setAnimationListener(listener);
        circleView.clearAnimation();
        circleView.startAnimation(move);
    }

    private void setTargetOffsetTopAndBottom(int offset) {
        circleView.bringToFront();
        circleView.offsetTopAndBottom(offset);
        // Each move records the new top, keeping onLayout and later animations in step with the
        // circle.
        currentOffset = circleView.getTop();
    }
}
