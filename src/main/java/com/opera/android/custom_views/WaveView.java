/*
 * Draws a level indicator. Each frame paints a background bitmap and an optional overlay. It then
 * draws a wave tile that scrolls sideways as alternating plain and mirrored copies, at a height
 * set by the animated level. A solid fill goes above the wave and a foreground bitmap on top.
 * levelAnimator holds the level, and phaseAnimator (or a five-second sine once it stops) sets the
 * wave's vertical scale. Nothing is drawn until onMeasure has scaled the bitmaps to the measured
 * size. setLevels registers percent thresholds that dispatchLevels hands to a posted runnable as
 * the animated level passes them.
 */
package com.opera.android.custom_views;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.opera.android.utilities.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

import com.opera.android.R;
import unnamed.Interpolators;
import unnamed.WaveRunnable;
import unnamed.IndexConsumer;
import unnamed.ResourceDrawables;

public class WaveView extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Colour of the solid rectangle painted above the wave; the colour is set once in init.
     */
    private final Paint paint;
    /**
     * Reused on every frame so onDraw does not allocate a new Rect per draw.
     */
    private final Rect clipRect;

    /**
     * Its animated value is the fill level, from 0 at the bottom to 1 at the top, read through
     * getAnimatedLevel; init registers this view as its update listener so each frame can release
     * thresholds.
     */
    private final ValueAnimator levelAnimator;
    /**
     * Animates the wave's vertical scale factor through three values during animateToLevel;
     * getWaveOffset only reads it while it runs.
     */
    private final ValueAnimator phaseAnimator;

    /**
     * Level drawable picked in onMeasure; it is scaled into foreground, and its intrinsic size is
     * the reference used to scale the overlay bounds.
     */
    private BitmapDrawable levelDrawable;
    private Drawable backgroundSource;

    /**
     * Intrinsic width of the high-level drawable; a measured width at or below it selects that
     * drawable instead of the low-level one.
     */
    private int levelThreshold;
    private int lowLevelResId;
    private int highLevelResId;
    /**
     * Intrinsic size of the low-level drawable; onMeasure only ever shrinks from this size, never
     * grows past it.
     */
    private int baseWidth;
    private int baseHeight;

    /**
     * Size the bitmaps were last built for; onMeasure rebuilds only when the new size differs, and
     * 0 by 0 means there are no bitmaps.
     */
    private int scaledWidth;
    private int scaledHeight;

    private BitmapDrawable background;
    private BitmapDrawable foreground;
    private BitmapDrawable waveTile;
    private Drawable overlay;
    private Drawable highOverlay;
    private Drawable lowOverlay;

    /**
     * Caps from the layout attributes, as percentages of the display size; a value of 0 or less
     * means no cap.
     */
    private int maxWidthPercent;
    private int maxHeightPercent;

    /**
     * Last target given to setLevel or animateToLevel, kept separately from the animated value;
     * animateToLevel ignores any target below it.
     */
    private float level;
    private boolean drawn;
    /**
     * Origin of the idle sine sway in getWaveOffset; the sway's phase is measured from this time.
     */
    private long startTime;

    /**
     * Intrinsic size of the wave tile; waveWidth sets the scroll period and waveHeight the
     * vertical centring in onDraw.
     */
    private int waveWidth;
    private int waveHeight;

    /**
     * Min-heap of percent thresholds not yet reached, so peek always returns the lowest pending
     * one.
     */
    private final PriorityQueue<Integer> pendingLevels;
    /**
     * Thresholds already reached, waiting for the posted runnable.
     */
    private final List<Integer> firedLevels;

    /**
     * Built by setLevels around the consumer and posted whenever thresholds have fired; it is null
     * while no consumer is registered.
     */
    private Runnable waveRunnable;

    /**
     * Returns the view's own list rather than a copy, so any change the caller makes alters the
     * view's state.
     */
    public static List getFiredLevels(WaveView view) {
        return view.firedLevels;
    }

    /**
     * Every constructor must create the final fields before calling init, because init configures
     * paint and registers this view on levelAnimator.
     */
    public WaveView(Context context) {
        super(context);
        paint = new Paint();
        clipRect = new Rect();
        levelAnimator = new ValueAnimator();
        phaseAnimator = new ValueAnimator();
        pendingLevels = new PriorityQueue();
        firedLevels = new ArrayList();

        init(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        clipRect = new Rect();
        levelAnimator = new ValueAnimator();
        phaseAnimator = new ValueAnimator();
        pendingLevels = new PriorityQueue();
        firedLevels = new ArrayList();

        init(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        clipRect = new Rect();
        levelAnimator = new ValueAnimator();
        phaseAnimator = new ValueAnimator();
        pendingLevels = new PriorityQueue();
        firedLevels = new ArrayList();

        init(context, attrs);
    }

    /**
     * Replaces any earlier registration. A pending post is removed and both threshold collections
     * are emptied, but only when a runnable existed. Passing null for either argument therefore
     * just unregisters.
     */
    public final void setLevels(IndexConsumer consumer, int[] thresholds) {
        if (waveRunnable != null) {
            removeCallbacks(waveRunnable);
            waveRunnable = null;

            pendingLevels.clear();
            firedLevels.clear();
        }
        if ((consumer != null) && (thresholds != null)) {
            waveRunnable = new WaveRunnable(this, consumer);

            for (int threshold : thresholds) {
                pendingLevels.offer(threshold);
            }

            // Dispatches at once, so thresholds at or below the current level fire immediately; at
            // level 0.5 with thresholds {25, 75}, 25 fires now and 75 stays pending.
            dispatchLevels();
        }
    }

    /**
     * Cancelling first makes the animator restart from the given values, even when it is already
     * running.
     */
    private static void animateValues(ValueAnimator animator, float[] values, int duration,
            boolean usesDeceleration) {
        animator.cancel();
        animator.setFloatValues(values);
        animator.setDuration(duration);

        // Deceleration is used when replacing a running animation, and accelerate-decelerate when
        // starting from rest.
        TimeInterpolator interpolator = usesDeceleration ? Interpolators.DECELERATE
                : Interpolators.ACCELERATE_DECELERATE;

        animator.setInterpolator(interpolator);
        animator.start();
    }

    /**
     * Calling end() on the cancelled single-value animator jumps its animated value to newLevel, so
     * getAnimatedLevel reports it at once without animating. Resetting startTime restarts the idle
     * sway.
     */
    public final void setLevel(float newLevel) {
        levelAnimator.cancel();
        levelAnimator.setFloatValues(new float[]{newLevel});

        levelAnimator.end();

        // With phaseAnimator stopped, getWaveOffset falls back to the sine sway timed from the new
        // startTime.
        phaseAnimator.cancel();

        startTime = AnimationUtils.currentAnimationTimeMillis();

        invalidate();
        level = newLevel;
    }

    public final void animateToLevel(float newLevel, int duration) {
        // Only rising or equal targets are accepted; a lower target is ignored without changing
        // anything.
        if (level > newLevel) {
            return;
        }

        // Starts from the value currently on screen rather than from level, so interrupting a
        // running animation continues without a jump.
        float animatedLevel = getAnimatedLevel();

        float offset = getWaveOffset();

        boolean hasDeceleration = levelAnimator.isRunning();

        float[] levelValues = new float[]{animatedLevel, newLevel};

        animateValues(levelAnimator, levelValues, duration, hasDeceleration);

        // Peak scale grows with the size of the jump. From 0.2 to 0.3 it is 0.1 × 5 = 0.5, while
        // jumps of 0.2 or more clamp to 1 and jumps under 0.05 clamp to 0.25.
        float waveHeightPeak = Math.max(0.25F, Math.min(1.0F,
                (newLevel - animatedLevel) * 5.0F));

        float height = 0.25F;

        // The wave swells from its current scale to the peak and settles back to 0.25, the same
        // value the sine sway yields at phase 0.
        float[] waveValues = new float[]{offset, waveHeightPeak, height};

        animateValues(phaseAnimator, waveValues, duration, hasDeceleration);

        // Setting the sway origin to the moment the animation ends makes the sway resume at 0.25,
        // matching phaseAnimator's last value, so there is no visible step.
        startTime = (AnimationUtils.currentAnimationTimeMillis() + duration);

        invalidate();

        level = newLevel;
    }

    @Override
    public void setVisibility(int visibility) {
        // onDraw keeps itself going by invalidating, so becoming visible needs a fresh invalidate
        // to restart the loop.
        if (visibility == View.VISIBLE) {
            invalidate();
        }
        super.setVisibility(visibility);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both bitmaps come from onMeasure, which also nulls them for a zero size.
        if ((background == null) || (foreground == null)) {
            return;
        }

        float animatedLevel = getAnimatedLevel();

        int halfWaveHeight = waveHeight / 2;

        float heightPercent = getWaveOffset();

        int viewHeight = getHeight();

        int tileHeight = waveTile.getIntrinsicHeight();

        // Level 0 puts the tile top at the bottom edge, and level 1 puts it one tile height above
        // the top edge. With view height 200, tile 40 and level 0.5, the product is 240 × 0.5 =
        // 120, giving y = 80.
        int yPosition = (int) ((viewHeight + tileHeight) * animatedLevel);

        yPosition = viewHeight - yPosition;

        // Keeps the vertically scaled tile centred where the full tile would be. With half-height
        // 20 and scale 0.25, y moves down by 20 − 5 = 15 to 95, and the 10-pixel tall tile then
        // spans 95 to 105 around the centre at 100.
        yPosition = yPosition + halfWaveHeight - (int) (halfWaveHeight * heightPercent);

        // Drawn at its own size, since onMeasure already scaled it to the measured size.
        canvas.drawBitmap(background.getBitmap(), 0.0F, 0.0F, null);
        if (overlay != null) {
            overlay.draw(canvas);
        }

        // Horizontal scroll offset of the wave, repeating every two tile widths
        long time = (long) (AnimationUtils
                .currentAnimationTimeMillis() * 0.3D) % (waveWidth * 2);

        // The mirrored tile covers waveWidth − time up to 2 × waveWidth − time. With waveWidth 100
        // and time 30 that is 70 to 170; the translate by mirroredX + waveWidth plus the −1
        // x-scale draws the bitmap leftwards across that span.
        int mirroredEnd = -((int) time) + waveWidth * 2;

        int mirroredX = mirroredEnd - waveWidth;

        // Mirrored tile
        if ((mirroredX < scaledWidth) || (mirroredEnd >= 0)) {
            int saveCount = canvas.save();

            canvas.translate(mirroredX + waveWidth, yPosition);
            canvas.scale(-1.0F, heightPercent);
            canvas.drawBitmap(waveTile.getBitmap(), 0.0F, 0.0F, null);
            canvas.restoreToCount(saveCount);
        }
        // The plain tile starts at −time and wraps forward by two widths once time reaches
        // waveWidth. At time 30 it covers −30 to 70 and at time 150 it covers 50 to 150, so it
        // always adjoins its mirrored copy.
        int plainX = -((int) time);
        if (time >= waveWidth) {
            plainX += waveWidth * 2;
        }
        int plainEnd = plainX + waveWidth;
        if ((plainX < scaledWidth) || (plainEnd >= 0)) {
            int saveCount = canvas.save();

            canvas.translate(plainX, yPosition);
            canvas.scale(1.0F, heightPercent);
            canvas.drawBitmap(waveTile.getBitmap(), 0.0F, 0.0F, null);
            canvas.restoreToCount(saveCount);
        }

        // Fills from the top edge down to the wave's top edge; nothing is needed once the wave
        // reaches or passes the top.
        if (yPosition > 0) {
            clipRect.set(0, 0, getWidth(), yPosition);
            canvas.drawRect(clipRect, paint);
        }

        // Drawn last so it lies over the wave and the fill.
        canvas.drawBitmap(foreground.getBitmap(), 0.0F, 0.0F, null);

        // Keeps redrawing while the level animates, or while it sits strictly between 0 and 1 so
        // the wave keeps moving. At exactly 0 or 1 with no animation, the redraw loop stops.
        if ((levelAnimator.isRunning()) || ((animatedLevel > 0.0F) && (animatedLevel < 1.0F))) {
            invalidate();
        }

        drawn = true;
    }

    /**
     * Returns 0 until levelAnimator has been given values, because its animated value is null
     * before then.
     */
    public final float getAnimatedLevel() {
        Object animatedValue = levelAnimator.getAnimatedValue();

        return animatedValue == null ? 0.0F : ((Float) animatedValue).floatValue();
    }

    /**
     * Returns the wave's vertical scale factor: phaseAnimator's value while it runs, otherwise a
     * sway computed from startTime.
     */
    private float getWaveOffset() {
        if (phaseAnimator.isRunning()) {
            return ((Float) phaseAnimator.getAnimatedValue()).floatValue();
        }
        // Elapsed time wraps every 5000 ms.
        int currentTime = (int) ((AnimationUtils.currentAnimationTimeMillis() - startTime)
                % 5000L);

        // Over 5000 ms the sine rises from 0 to 1 and back, so the scale moves from 0.25 down to
        // 0.05 at 2500 ms and back to 0.25.
        return 0.25F - (float) Math.sin(currentTime / 5000.0D * 3.141592653589793D) * 0.2F;
    }

    @Override
    public void onMeasure(int widthMeasure, int heightMeasure) {
        getLayoutParams();

        int widthSize = MeasureSpec.getSize(widthMeasure);
        int heightSize = MeasureSpec.getSize(heightMeasure);

        // The display caps the available size; for example, 50 percent of a 1080-pixel-wide
        // display limits the width to 540.
        if (maxWidthPercent > 0) {
            int maskWidth = DisplayUtil.getWidthPixels();

            widthSize = Math.min(maxWidthPercent * maskWidth / 100, widthSize);
        }

        if (maxHeightPercent > 0) {
            int maskHeight = DisplayUtil.getHeightPixels();

            heightSize = Math.min(maxHeightPercent * maskHeight / 100, heightSize);
        }

        int newWidth = baseWidth;
        int newHeight = baseHeight;
        // Shrinks uniformly, keeping the aspect ratio, and never enlarges. A base of 400×300 with
        // 200×300 available gives a scale of min(0.5, 1) = 0.5 and a size of 200×150.
        if ((widthSize < baseWidth) || (heightSize < baseHeight)) {
            float scale = Math.min((float) widthSize / baseWidth,
                    (float) heightSize / baseHeight);
            newWidth = (int) (newWidth * scale);
            newHeight = (int) (newHeight * scale);
        }
        // Bitmaps are rebuilt only when the size changes, so repeated measure passes at the same
        // size reuse them.
        if ((newWidth != scaledWidth) || (newHeight != scaledHeight)) {
            // A zero or negative size drops the bitmaps, which makes onDraw draw nothing.
            if ((newWidth <= 0) || (newHeight <= 0)) {
                background = null;
                foreground = null;
                scaledHeight = (scaledWidth = 0);
            } else {
                // Narrow sizes, at or below the high-level drawable's own width, use that
                // drawable.
                boolean isHighLevelView = newWidth <= levelThreshold;

                if (isHighLevelView) {
                    levelDrawable = ((BitmapDrawable) ResourceDrawables
                            .getDrawable(getContext(), highLevelResId));
                }
                else {
                    levelDrawable = ((BitmapDrawable) ResourceDrawables
                            .getDrawable(getContext(), lowLevelResId));
                }
                foreground = scaleDrawable(levelDrawable, newWidth, newHeight);
                // A bitmap source is rescaled. Any other drawable is rendered into a new ARGB
                // bitmap of the exact size, and an existing background of that size is kept.
                if ((backgroundSource instanceof BitmapDrawable)) {
                    background = scaleDrawable((BitmapDrawable) backgroundSource, newWidth,
                            newHeight);
                } else if ((background == null)
                        || (background.getIntrinsicWidth() != newWidth)
                        || (background.getIntrinsicHeight() != newHeight)) {

                    Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(bitmap);

                    backgroundSource.setBounds(0, 0, newWidth, newHeight);
                    backgroundSource.draw(canvas);

                    background = new BitmapDrawable(getResources(), bitmap);
                }
                // The overlay is chosen only when a high overlay was given in the attributes.
                if (highOverlay != null) {
                    overlay = (isHighLevelView ? highOverlay : lowOverlay);

                    // Overlay bounds scale by the same ratio as the level drawable; an overlay 100
                    // wide over a drawable 400 wide, measured at 200, gets a right edge of 50.
                    int right = overlay.getIntrinsicWidth() * newWidth
                            / levelDrawable.getIntrinsicWidth();
                    int bottom = overlay.getIntrinsicHeight() * newHeight
                            / levelDrawable.getIntrinsicHeight();

                    overlay.setBounds(0, 0, right, bottom);
                }

                scaledWidth = newWidth;
                scaledHeight = newHeight;
            }
        }
        // Reports the scaled base size regardless of the measure spec modes.
        setMeasuredDimension(newWidth, newHeight);
    }

    /**
     * Returns the same drawable when it already has the requested size; otherwise it returns a
     * filtered, scaled copy.
     */
    private BitmapDrawable scaleDrawable(BitmapDrawable drawable, int width, int height) {
        if ((drawable.getIntrinsicWidth() == width) && (drawable.getIntrinsicHeight() == height)) {
            return drawable;
        }

        Bitmap newBitmap = Bitmap.createScaledBitmap(drawable.getBitmap(), width, height, true);

        return new BitmapDrawable(getResources(), newBitmap);
    }

    private void init(Context context, AttributeSet attrs) {
        // Sizes the view from intrinsic drawable sizes. The tile and both level drawables are
        // loaded by resource id.
        waveTile = ((BitmapDrawable) ResourceDrawables.getDrawable(context, 2130838168));

        highLevelResId = 2130838171;
        lowLevelResId = 2130838170;

        BitmapDrawable background = (BitmapDrawable) ResourceDrawables.getDrawable(context, highLevelResId);

        // The high-level drawable is loaded only to read its width for the threshold test in
        // onMeasure.
        levelThreshold = background.getIntrinsicWidth();

        background = (BitmapDrawable) ResourceDrawables.getDrawable(context, lowLevelResId);

        baseWidth = background.getIntrinsicWidth();
        baseHeight = background.getIntrinsicHeight();

        // Starts with the low-level drawable until the first onMeasure picks one.
        levelDrawable = background;

        backgroundSource = ResourceDrawables.getDrawable(context, 2130838169);
        paint.setColor(ResourceDrawables.getColor(context, 2131558529));

        waveWidth = waveTile.getIntrinsicWidth();
        waveHeight = waveTile.getIntrinsicHeight();

        // Attribute indices 0 to 3 are read as the width cap, the height cap, the high overlay and
        // the low overlay; absent values give 0 or null.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WaveView);

        maxWidthPercent = attributes.getInt(0, 0);
        maxHeightPercent = attributes.getInt(1, 0);

        highOverlay = attributes.getDrawable(2);
        lowOverlay = attributes.getDrawable(3);

        attributes.recycle();

        // Every levelAnimator frame now runs dispatchLevels through onAnimationUpdate.
        levelAnimator.addUpdateListener(this);
    }

    /**
     * Only levelAnimator has this view as a listener, so this runs once per level frame.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator paramValueAnimator) {
        dispatchLevels();
    }

    private void dispatchLevels() {
        // Converts the level to a percentage rounded up; a level of 0.421 gives ceil(42.1) = 43,
        // so a threshold of 43 fires at 42.1 percent.
        int ceilNumber = (int) Math.ceil(getAnimatedLevel() * 100.0F);

        // Moves every reached threshold in ascending order; thresholds offered twice are moved
        // twice.
        while ((!pendingLevels.isEmpty()) && (pendingLevels.peek().intValue() <= ceilNumber)) {
            firedLevels.add(pendingLevels.poll());
        }

        // Posts on every call while the list is non-empty, so the runnable is posted again on each
        // animation frame until something empties the list.
        if (!firedLevels.isEmpty()) {
            post(waveRunnable);
        }
    }
}
