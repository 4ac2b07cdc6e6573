/*
 * A SeekBar that splits its range into steps, one per tick label, and draws the current step's
 * label below the track. initAttributes reads the labels, text size and label colors, reserves
 * bottom padding for the text, mirrors the view for right-to-left layouts and installs its own
 * change listener. progressToIndex and indexToProgress convert between raw progress and label
 * index, and the static helpers expose these conversions and the private fields to other classes.
 * At least two labels are needed, since both conversions divide by the label count minus one.
 */
package com.opera.android.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import unnamed.AppInfo;
import com.opera.android.R;
import unnamed.DiscreteSeekBarListener;
import unnamed.SeekValueListener;

public class DiscreteSeekBar extends SeekBar {
    public SeekValueListener changeListener;
    public int currentValue = 0;
    private ObjectAnimator progressAnimator;
    /**
     * Evaluated after the SeekBar constructor returns but before initAttributes runs, so it is
     * already set when initAttributes reads it.
     */
    private final boolean mirrored = AppInfo.isRtl(this);

    private CharSequence[] tickLabels;
    private final Paint labelPaint = new Paint();
    private ColorStateList labelColors;

    public static int setCurrentValue(DiscreteSeekBar bar, int value) {
        bar.currentValue = value;
        return value;
    }

    public static ObjectAnimator getProgressAnimator(DiscreteSeekBar bar) {
        return bar.progressAnimator;
    }

    public static ObjectAnimator setProgressAnimator(DiscreteSeekBar bar, ObjectAnimator animator) {
        bar.progressAnimator = animator;
        return animator;
    }

    public static int getCurrentValue(DiscreteSeekBar bar) {
        return bar.currentValue;
    }

    public static int toIndex(DiscreteSeekBar bar, int progress) {
        return bar.progressToIndex(progress);
    }

    public static int toProgress(DiscreteSeekBar bar, int index) {
        return bar.indexToProgress(index);
    }

    public static SeekValueListener getChangeListener(DiscreteSeekBar bar) {
        return bar.changeListener;
    }

    public DiscreteSeekBar(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    @SuppressWarnings("PointlessArithmeticExpression")
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiscreteSeekBar, defStyle, 0);
        // Index 0 is read as the labels, 1 as the text size (0 when absent) and 2 as the label
        // colors.
        tickLabels = a.getTextArray(0);

        int textSize = a.getDimensionPixelSize(1, 0);
        ColorStateList labelColors = a.getColorStateList(2);
        a.recycle();

        if (mirrored) {
            // Rotating 180 degrees around Y flips the whole bar, so progress grows from right to
            // left; onDraw flips the canvas back for the label.
            setRotationY(180);
        }

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(textSize);
        if (labelColors != null) {
            this.labelColors = labelColors;
            updateLabelColor();
        } else {
            labelPaint.setColor(Color.BLACK);
        }

        Paint.FontMetricsInt fm = labelPaint.getFontMetricsInt();
        // Bottom padding grows by the text size plus the descent, so the label drawn in onDraw
        // fits below the track.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + textSize + fm.descent);

        super.setOnSeekBarChangeListener(new DiscreteSeekBarListener(this));
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // Outside listeners are ignored; the internal listener is installed in initAttributes.
    }

    /**
     * Rounds to the nearest index in float arithmetic: max 10 with 4 labels gives 5/10*3 = 1.5,
     * which rounds to index 2.
     */
    private int progressToIndex(int progress) {
        int maxStep = (tickLabels.length - 1);
        float range = getMax();
        return Math.round(progress / range * maxStep);
    }

    /**
     * Index 1 with max 10 and 4 labels gives progress 3, which progressToIndex maps back to
     * round(0.9) = 1.
     */
    public final int indexToProgress(int index) {
        int maxStep = (tickLabels.length - 1);
        int range = getMax();
        // This is integer division: max 10 with 4 labels gives 3 per step, so the last index is
        // mapped to max directly.
        int progressPerIndex = range / maxStep;
        return index == maxStep ? range : progressPerIndex * index;
    }

    private void updateLabelColor() {
        // Resolves the color for the current drawable state, falling back to black when no entry
        // matches, and redraws only when the color changes.
        int newColor = labelColors.getColorForState(getDrawableState(), Color.BLACK);
        if (newColor != labelPaint.getColor()) {
            labelPaint.setColor(newColor);
            invalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // labelColors is null when the attribute was absent, and also when this runs from the
        // superclass constructor before initAttributes.
        if (labelColors != null) {
            updateLabelColor();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float range = getWidth() - getPaddingRight() - getPaddingLeft();
        int maxStep = tickLabels.length - 1;
        // Tick spacing across the padded width: 300 px with 4 labels gives 100 px per step.
        float itemWidth = range / maxStep;

        int index = progressToIndex(getProgress());

        String label = tickLabels[index].toString();
        float textWidth = labelPaint.measureText(label);
        float x = getPaddingLeft();
        float indexCenter = itemWidth * index;
        // The first label is left aligned to the padding, the last is right aligned to the end,
        // and the others are centered on their tick. For example, index 1 with a 40 px label
        // starts at 100 - 20 = 80 px.
        if (index == 0) {
            x += 0;
        } else if (index == tickLabels.length - 1) {
            x = x + range - textWidth;
        } else {
            x = x + indexCenter - textWidth / 2;
        }

        canvas.save();
        if (mirrored) {
            // Scaling about the center undoes the view's rotation, so the text is not drawn
            // backwards.
            canvas.scale(-1.0f, 1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
            // x is mirrored within the view width to match the flipped canvas.
            x = getWidth() - x - textWidth;
        }

        Paint.FontMetricsInt fm = labelPaint.getFontMetricsInt();
        // A baseline at the height minus the descent puts the text's descent flush with the bottom
        // edge, inside the reserved padding.
        canvas.drawText(label, x, getHeight() - fm.descent, labelPaint);
        canvas.restore();
    }
}
