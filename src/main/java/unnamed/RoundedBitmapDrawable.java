/*
 * Draws a bitmap inside an anti-aliased rounded rectangle by filling that rectangle with a shader
 * made from the bitmap, instead of drawing the bitmap directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Implementation of a Drawable to be used through {@link DrawableUtils#createRoundedBitmap}
 * Provides an anti-aliased rounded corner to a bitmap.
 */
final class RoundedBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final Paint paint;
    private final RectF bounds = new RectF();
    private final float radius;

    RoundedBitmapDrawable(Bitmap bitmap, float radius) {
        this.bitmap = bitmap;
        this.radius = radius;

        paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP repeats the edge pixels wherever the rectangle is larger than the bitmap. The
        // shader is not scaled, so the bitmap appears at its own pixel size.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // Until bounds are set, the rectangle matches the bitmap: a 96x96 bitmap with radius 8
        // draws as a 96x96 square with corners rounded by 8.
        bounds.set(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The result is translucent if the bitmap has alpha or if setAlpha lowered the paint alpha
        // below 255.
        return bitmap.hasAlpha() || paint.getAlpha() < 255 ? PixelFormat.TRANSLUCENT
                : PixelFormat.OPAQUE;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The new bounds replace the bitmap-sized rectangle set in the constructor.
        this.bounds.set(bounds);
    }
}
