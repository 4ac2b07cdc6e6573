/*
 * Draws one drawable rotated about the centre of the padded content area and keeps redrawing it
 * while spinning is true. onLayout stores the centre point and gives the drawable bounds centred
 * on the origin. onDraw can then translate to the centre, rotate and draw. The angle comes from
 * system uptime plus angleOffset. The drawable is read from styled attributes at construction;
 * with none set, nothing is drawn.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;

public class Spinner extends View {
    private long lastUptime;
    private int angleOffset;
    private int centerX;
    private int centerY;

    private Drawable drawable;
    private boolean spinning = true;

    public Spinner(Context context) {
        super(context);
        loadAttributes(context, null);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public Spinner(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        loadAttributes(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (drawable != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Despite the names, halfWidth and halfHeight are the full content size. For example,
            // a width of 100 with 10 px padding on each side gives halfWidth 80, centerX 50 and
            // bounds from -40 to 40.
            int halfWidth = width - getPaddingLeft() - getPaddingRight();
            int halfHeight = height - getPaddingTop() - getPaddingBottom();
            centerX = getPaddingLeft() + halfWidth / 2;
            centerY = getPaddingTop() + halfHeight / 2;
            drawable.setBounds(-halfWidth / 2, -halfHeight / 2, halfWidth / 2, halfHeight / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawable != null) {
            // Uptime divided by 3 advances one degree every 3 ms, so a full turn takes 1080 ms.
            // The modulo keeps the angle in 0 to 359.
            int rot = spinning
                    ? (int) ((SystemClock.uptimeMillis() / 3 + angleOffset) % 360)
                    : angleOffset;

            canvas.save();
            canvas.translate(centerX, centerY);
            // Rotating around the translated origin turns the drawable about its own centre,
            // because its bounds are symmetric around that origin.
            canvas.rotate(-rot);
            drawable.draw(canvas);
            canvas.restore();

            // A new delayed redraw is posted only when at least 50 ms have passed since the last
            // one, so repeated draws do not stack up requests; this gives about 20 frames a
            // second.
            if (spinning && SystemClock.uptimeMillis() - lastUptime >= 50) {
                lastUptime = SystemClock.uptimeMillis();
                postInvalidateDelayed(50);
            }
        }
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Spinner);
        // Reads index 5 of the Spinner styleable. This is null when the attribute is absent, which
        // disables drawing.
        drawable = a.getDrawable(5);
        invalidate();
        a.recycle();
    }
}
