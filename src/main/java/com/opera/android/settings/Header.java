/*
 * A settings section heading: a text view that shows its text upper-cased and paints a solid strip
 * of a styled height and color across its top. Every constructor runs readAttributes, which
 * creates the paint and the rectangle that onMeasure sizes and onDraw fills, so both depend on it
 * having run. onMeasure adds the strip height to the height it is offered and sizes the rectangle
 * to the measured width. onDraw then paints the strip after the text.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.opera.android.custom_views.StylingTextView;

import com.opera.android.R;

public class Header extends StylingTextView {

    private Paint paint;
    private Rect bounds;
    private int headerHeight;

    public Header(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public Header(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reserve room for the colored strip drawn above the text
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int desiredTotalHeight = MeasureSpec.getSize(heightMeasureSpec) + headerHeight;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredTotalHeight, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.set(0, 0, getMeasuredWidth(), headerHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shifting by the horizontal scroll keeps the strip in view when the text scrolls. The
        // save and restore keep the shift from reaching later drawing.
        canvas.translate((float) getScrollX(), 0.0f);
        canvas.drawRect(bounds, paint);
        canvas.restore();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a =
            context.obtainStyledAttributes(attrs, R.styleable.SettingsSection);
        // Index 0 is the strip height and index 1 its color. Missing values give a zero-height
        // strip and color 0, which is fully transparent.
        headerHeight = (int) a.getDimension(0, 0.0f);
        int headerColor = a.getColor(1, 0);
        a.recycle();
        paint = new Paint();
        paint.setColor(headerColor);
        bounds = new Rect();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // text must be non-null, since it is converted to a string before upper-casing.
        super.setText(text.toString().toUpperCase(), type);
    }
}
