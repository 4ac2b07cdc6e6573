package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.OvalShape;

/**
 * The spinner circle: filled with the drawable's own paint, then outlined with {@link #paint}.
 */
public final class RefreshShape extends OvalShape {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RefreshShape(float strokeWidth) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void draw(Canvas canvas, Paint fill) {
        super.draw(canvas, fill);
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
