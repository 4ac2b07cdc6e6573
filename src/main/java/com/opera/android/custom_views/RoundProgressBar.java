/*
 * Draws a round progress indicator in three layers: an outer ring, a filled inner circle, and a
 * progress shape inside that, each inset by one more stroke width. progress and max are public
 * fields read on each draw. Colors, max, style and stroke width come from attributes.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;

public class RoundProgressBar extends View {
    public int max = 100;
    public int progress;

    private Paint paint = new Paint();
    private RectF arcBounds = new RectF();

    private int centerColor;
    private int ringColor;
    private int progressStyle;

    private float strokeWidth;

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        centerColor = a.getColor(0, 0xFFFF0000);
        ringColor = a.getColor(1, 0xFFFFFFFF);
        max = a.getInteger(2, 100);
        progressStyle = a.getInt(4, 1);
        strokeWidth = a.getDimension(3, 5);

        a.recycle();
    }

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The same center is used for x and y, so the drawing sits in a square the size of the
        // width. With width 100 and stroke 5, the radii are 45, 40 and 35, and the progress bounds
        // span 15 to 85.
        int center = getWidth()/2;
        int radius = (int) (center - strokeWidth);

        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(center, center, radius, paint);

        radius = (int) (center - strokeWidth * 2);

        paint.setColor(centerColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        canvas.drawCircle(center, center, radius, paint);

        radius = (int) (center - strokeWidth * 3);
        paint.setColor(ringColor);
        arcBounds.set(center - radius,
                center - radius,
                center + radius,
                center + radius);

        switch(progressStyle) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                // Style 0 draws an outline arc starting at the 3 o'clock position; 25 of 100 gives
                // 90 degrees.
                float degrees = progress * 360.0f / max;
                canvas.drawArc(arcBounds, 0, degrees, false, paint);
                break;
            case 1:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if(progress != 0) {
                    degrees = progress * 360.0f / max;
                    // Style 1 draws a filled wedge from 12 o'clock and nothing at zero progress;
                    // any other style value draws no progress.
                    canvas.drawArc(arcBounds, -90, degrees, true, paint);
                }
                break;
        }
    }
}
