/*
 * A replacement span that draws its text with 2dp of extra space on each side and centers it
 * vertically in the canvas. getSize reports the padded width to the text layout, and draw shifts
 * the text right by the start padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

public final class PaddedSpan extends ReplacementSpan {
    private float endPadding;
    private float startPadding;

    public PaddedSpan(Context context) {
        // 2dp converted to pixels for the display density, e.g. 4px at density 2.
        this.startPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, context.getResources().getDisplayMetrics());
        this.endPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 50px wide at density 2 gives 4 + 50 + 4 = 58.
        return Math.round((this.startPadding + paint.measureText(text, start, end)) + this.endPadding);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The baseline puts the midpoint of ascent and descent at half the canvas height and
        // ignores top, y and bottom. Example: height 40, ascent -30, descent 8 gives 20 + 11 = 31.
        canvas.drawText(text, start, end, this.startPadding + x, (int) ((((float) canvas.getHeight()) / 2.0f) - ((paint.descent() + paint.ascent()) / 2.0f)), paint);
    }
}
