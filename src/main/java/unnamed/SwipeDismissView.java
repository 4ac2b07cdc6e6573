package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ScrollView;

import org.chromium.content.browser.ContentViewCore;

/**
 * A scroll view that can be swiped sideways to dismiss it and is slid vertically between shown
 * (translationY 0) and hidden (translationY maxTranslationY) by SwipeScrollCallback.
 */
public abstract class SwipeDismissView extends ScrollView {
    private ContentViewCore contentView;
    private int parentHeight;
    private final GestureDetector gestureDetector;
    private final ScrollChangeListener scrollCallback = new SwipeScrollCallback(this);
    private final AnimatorListenerAdapter animationEndListener = new SwipeAnimationEndListener(this);
    /**
     * A factor of 1 gives the standard deceleration curve. Every set built in animateProperties
     * shares this curve.
     */
    private final Interpolator interpolator = new DecelerateInterpolator(1);

    /**
     * While true, onAttachedToWindow and onLayout do not make the view visible. TabLoadListener
     * clears it on a dangerous security state.
     */
    public boolean hidden;
    /**
     * Whether the view is enabled and accepts gestures.
     */
    public boolean enabled = true;

    /**
     * The current state of the gesture.
     */
    int state;
    /**
     * DRAG and FLING are set both by touch gestures and by scroll callbacks. IDLE means no gesture
     * is in progress.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_DRAG = 1;
    static final int STATE_FLING = 2;
    
    /**
     * The currently running animator.
     */
    AnimatorSet animator;

    /**
     * The current swipe direction. Either positive or negative, or 0 if unknown.
     */
    int swipeDirection;

    /**
     * Swipe velocity during STATE_FLING. In pixels per millisecond.
     */
    float velocity;

    /**
     * Created from code only, so no attribute set is passed to the scroll view.
     */
    public SwipeDismissView(Context context) {
        super(context, null);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
        this.state = STATE_IDLE;
        // Scroll views skip drawing by default. This makes onDraw run.
        setWillNotDraw(false);
    }

    /**
     * The timestamp in milliseconds of the MotionEvent which triggered the
     * STATE_DRAG.
     */
    long downTime;

    public void attachContentView(ContentViewCore contentView) {
        if (this.contentView != null) this.contentView.scrollChangeListeners.removeObserver(scrollCallback);
        this.contentView = contentView;
        if (this.contentView != null) this.contentView.addScrollChangeListener(scrollCallback);
    }

    /**
     * Returns false without a parent. Otherwise the view is removed and layoutListener is also
     * unregistered.
     */
    public final boolean removeFromParent() {
        if (getParent() == null) return false;
        ((ViewGroup) getParent()).removeView(this);
        removeOnLayoutChangeListener(layoutListener);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fades in over 250 ms unless hidden is set.
        if (!hidden) {
            ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).setDuration(250).start();
            setVisibility(VISIBLE);
        }
        // Views that disable swiping always rest at their shown position.
        if (!isSwipeEnabled()) setTranslationY(0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isSwipeEnabled()) setTranslationY(0);
    }

    /**
     * This runs from a field initializer while this class is being constructed, so subclass fields
     * are still unset when an override runs.
     */
    protected ChromiumTabListener createTabListener() { return new TabLoadListener(this); }
    
    final ChromiumTabListener tabListener = createTabListener();

    /**
     * Fires on the first layout change only, because it unregisters itself.
     */
    final OnLayoutChangeListener layoutListener = new ShowOnLayoutListener(this);

    /**
     * Whether the view is animating in.
     */
    boolean animatingIn;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean visible = getVisibility() == VISIBLE;

        // Visibility is re-checked on every layout. It is forced INVISIBLE when
        // AppInfo.shouldHideView says so, and restored to VISIBLE only when hidden is not set.
        if (AppInfo.shouldHideView(getContext(), this)) {
            if (visible) setVisibility(INVISIBLE);
        } else if (!visible && !hidden) {
            setVisibility(VISIBLE);
        }

        // A detached view counts as parent height 0, so re-attaching also counts as a change.
        int newParentHeight = getParent() == null ? 0 : ((View) getParent()).getHeight();
        if (parentHeight != newParentHeight) {
            parentHeight = newParentHeight;
            // Stop any ongoing gesture when the parent height changes.
            state = STATE_IDLE;
            // end() jumps to the final values and fires SwipeAnimationEndListener, which removes the
            // view if removeOnEnd is set.
            if (animator != null) animator.end();
        }

        // Hiding moves the view by its height plus vertical margins, e.g. height 120 with margins
        // 8 and 4 gives 132.
        maxTranslationY = getMeasuredHeight();

        if (getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
            maxTranslationY += params.topMargin + params.bottomMargin;
        }

        super.onLayout(changed, l, t, r, b);
    }

    /**
     * The summation of view measured height and margin.
     */
    int maxTranslationY;

    /**
     * The value of {@link #getTranslationY()} when a drag or fling gesture starts.
     */
    float startTranslationY;

    /**
     * The scroll offset when a drag/fling gesture starts.
     */
    int pendingOffset;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!enabled) return false;
        if (gestureDetector.onTouchEvent(e)) return true;
        if (animator != null) return true;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            settle();
            return true;
        } else {
            return false;
        }
    }

    /**
     * After a swipe gesture completes, this method decides whether the view
     * should be visible or not, depending on whether a swipe has completed.
     */
    void settle() {
        // Example: at 2 px/ms with 1200 px left to travel the estimate is 600 ms, so the view
        // resets instead.
        if (state == STATE_FLING) {
            // A fling that would take too long to finish is ignored.
            if (estimateSwipeTime() > 500) swipeDirection = 0;
        } else if (state == STATE_DRAG) {
            // Example: with width 400, the view needs |translationX| of at least 300.
            float w = getWidth();
            float x = w * 0.75f;
            // A drag shorter than three quarters of the width does not dismiss.
            if (Math.abs(getTranslationX()) < x)
                swipeDirection = 0;
        }

        // Without a direction the view returns to its place.
        if (swipeDirection == 0) {
            finishSwipe(true);
            return;
        }

        // Otherwise it is swiped away and removed once the animation ends.
        if (getParent() == null || removeOnEnd) return;

        // Set before animating. The end listener then removes the view, and further settle calls
        // return early.
        removeOnEnd = true;
        finishSwipe(false);
    }

    /**
     * Whether the currently running animation is supposed to remove the view from
     * the parent.
     */
    boolean removeOnEnd;

    /**
     * Animates the view to be visible or not.
     */
    final void slideTo(boolean visible) {
        // Duration scales with the remaining distance, 250 ms for the full range: 66 of 132 px
        // takes 125 ms.
        float targetY = visible ? 0 : maxTranslationY;
        long duration = (long) (Math.abs(targetY - getTranslationY()) / maxTranslationY * 250);
        animateProperties(1, 0, targetY, duration);
    }

    /**
     * A reset animates back in place. Otherwise the view fades to alpha 0 while moving out by one
     * width.
     */
    private void finishSwipe(boolean reset) {
        if (reset) {
            // Restores full opacity and removes the horizontal offset.
            animateProperties(1, 0, getTranslationY(), 250);
        } else {
            if (swipeDirection == 0) {
                // No direction is known; swipe to the left.
                swipeDirection = -1;
            }

            // Swipe away in the current direction.
            float x = swipeDirection * getWidth();
            float y = getTranslationY();
            long time = 250;

            // A fling keeps its estimated speed.
            if (state == STATE_FLING) time = (long) estimateSwipeTime();
            // Without an active gesture the swipe-out runs at a fixed 750 ms.
            if (state == STATE_IDLE) time = 750;

            animateProperties(0, x, y, time);
        }
    }

    /**
     * Milliseconds to cover the rest of one width at velocity px/ms. Width 400, translationX 100,
     * direction 1 and velocity 1.5 give 200 ms.
     */
    private float estimateSwipeTime() {
        return Math.abs((swipeDirection * getWidth() - getTranslationX()) / velocity);
    }

    /**
     * Each call builds a new set that starts from the current alpha and translations and replaces
     * animator.
     */
    private void animateProperties(float alpha, float x, float y, long duration) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("alpha", getAlpha(), alpha));
        ObjectAnimator xAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("translationX", getTranslationX(), x));
        ObjectAnimator yAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("translationY", getTranslationY(), y));

        animator = new AnimatorSet();
        // AnimatorSet rejects negative durations, so they are clamped to 0.
        animator.setDuration(Math.max(duration, 0));
        animator.playTogether(alphaAnimator, xAnimator, yAnimator);
        animator.addListener(animationEndListener);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    /**
     * Tests if the view is not animatingIn nor animatingOut, and if so stops the
     * internally running animation.
     *
     * @return Whether it is safe to restart animation again.
     */
    boolean cancelAnimationIfIdle() {
        // Slide-in and swipe-out animations are never interrupted by scrolling.
        if (animatingIn || removeOnEnd) return false;
        // cancel() also fires onAnimationEnd, which sets state to IDLE and animator to null.
        if (animator != null) animator.cancel();
        return true;
    }

    protected boolean isSwipeEnabled() { return true; }

    /**
     * Translation is cleared while gathering so the region is computed at the untranslated
     * position. It is then restored.
     */
    @Override
    public boolean gatherTransparentRegion(Region region) {
        float tx = getTranslationX();
        float ty = getTranslationY();
        setTranslationX(0);
        setTranslationY(0);
        boolean status = super.gatherTransparentRegion(region);
        setTranslationX(tx);
        setTranslationY(ty);
        return status;
    }
}
