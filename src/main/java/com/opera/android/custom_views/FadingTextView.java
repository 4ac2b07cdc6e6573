/*
 * Fades out the end of the text when the first line is too wide for the content area minus a fade
 * width. onTextChanged only marks the cached line width stale. onDraw measures the line again from
 * the layout, then either clears the paint's shader or installs a cached LinearGradient that runs
 * from the text color to the same color at zero alpha, moved onto the fade zone by a reused
 * matrix. directionHelper.hasText picks the faded side and the padded side. While attached the
 * view is one of directionHelper.listeners, and onChanged drops the cached gradient and recomputes
 * the padding.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import unnamed.AppInfo;

public class FadingTextView extends StylingTextView implements unnamed.OnChangeListener {
    private final Matrix gradientMatrix = new Matrix();

    /**
     * Cached shader, kept with the text color it was built from; onDraw rebuilds it when it is
     * null or the color differs, and onChanged nulls it so the ends swap after a direction change.
     */
    private LinearGradient gradient;
    private int gradientTextColor;
    private Rect lineBounds = new Rect();

    /**
     * Set by onTextChanged and cleared only once a layout existed to measure, so a draw with no
     * layout tries again on the next draw.
     */
    private boolean textChanged;
    private float textWidth;

    private final float fadeWidth;

    /**
     * While false, the padding follows directionHelper.hasText alone. It is still false during
     * construction, because no constructor sets it.
     */
    public boolean paddingMirrored;

    public FadingTextView(Context context) {
        super(context);
        fadeWidth = getContext().getResources().getDimension(2131427591);
        updateDirectionalDrawables();
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadeWidth = getContext().getResources().getDimension(2131427591);
        updateDirectionalDrawables();
    }

    public FadingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fadeWidth = getContext().getResources().getDimension(2131427591);
        updateDirectionalDrawables();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Joins directionHelper.listeners only while attached; onDetachedFromWindow removes it again.
        directionHelper.listeners.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        directionHelper.listeners.remove(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int paddingLeft = getCompoundPaddingLeft();

        int paddingRight = getCompoundPaddingRight();

        int width = getWidth();
        int height = getHeight();

        // Room between the compound paddings: a width of 300 with paddings of 20 and 10 gives 270,
        // and zero or less turns the fade off below.
        int actualContentWidth = width - paddingLeft - paddingRight;

        Layout layout = getLayout();

        if (textChanged) {
            if (layout != null) {
                textWidth = layout.getLineWidth(0);
                textChanged = false;
            } else {
                textWidth = 0;
            }
        }
        // The gradient starts fadeWidth before the content's right end: with 270 and a fade width
        // of 30 it spans x 240 to 270.
        float shaderTranslateX = actualContentWidth - fadeWidth;

        boolean rtl = directionHelper.hasText;

        // For RTL the anchor is counted back from the right of the first line's bounds: a right of
        // 270 gives 270 - 240 = 30, so the gradient spans 30 to 60 with its transparent end on the
        // left.
        if (layout != null && rtl) {
            layout.getLineBounds(0, lineBounds);

            shaderTranslateX = lineBounds.right - shaderTranslateX;
        }
        // With a content width of 270 and a fade width of 30, a 200-pixel line ends before 240 and
        // is drawn plainly, while a 250-pixel line gets the fade.
        if (actualContentWidth <= 0 || height <= 0 || textWidth <= actualContentWidth - fadeWidth) {
            getPaint().setShader(null);
        } else {
            int currentTextColor = getCurrentTextColor();

            if (gradient == null || currentTextColor != gradientTextColor) {

                // Masking with 0x00FFFFFF keeps the RGB and zeroes the alpha, so one end is the
                // opaque text color and the other is fully transparent; RTL swaps the ends, and
                // CLAMP holds the end colors beyond the 0..fadeWidth span.
                int leftColor = rtl ? currentTextColor & 0x00FFFFFF : currentTextColor;
                int rightColor = rtl ? currentTextColor : currentTextColor & 0x00FFFFFF;

                gradient = new LinearGradient(0, 0, fadeWidth, 0, leftColor, rightColor,
                        Shader.TileMode.CLAMP);
                gradientTextColor = currentTextColor;
            }

            gradientMatrix.setTranslate(shaderTranslateX, 0);

            gradient.setLocalMatrix(gradientMatrix);
            getPaint().setShader(gradient);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before,
            final int after) {
        textChanged = true;
        super.onTextChanged(text, start, before, after);
    }

    public final void updateDirectionalDrawables() {
        boolean viewRTL = AppInfo.isRtl(this);
        int fadeZone = (int) (getResources().getDimension(2131427592));
        int left = 0, right = 0;

        // When mirrored, the padding applies only if the view's own direction agrees with
        // directionHelper.hasText; otherwise both sides are 0.
        if (paddingMirrored) {
            if (viewRTL) {
                if (viewRTL == directionHelper.hasText) {
                    right = fadeZone;
                }
            } else {
                if (viewRTL == directionHelper.hasText) {
                    left = fadeZone;
                }
            }
        } else if (directionHelper.hasText) {
            right = fadeZone;
        } else {
            left = fadeZone;
        }
        setPadding(left, 0, right, 0);
    }

    /**
     * Runs as a listener of directionHelper; with gradient cleared, the next onDraw rebuilds it
     * with ends that match the new direction, and the padding is recomputed for that direction.
     */
    @Override
    public final void onChanged() {
        gradient = null;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            requestLayout();
        }
        updateDirectionalDrawables();
    }
}
