/*
 * A solid ColorDrawable that, while started, draws a moving highlight band over its colour. A 2500
 * ms ValueAnimator runs from -1 to 1, and ShimmerUpdateListener turns each value into a horizontal
 * pixel offset and invalidates the drawable. draw paints the base colour and then a cached
 * gradient bitmap shifted by that offset. The fill can follow the ColorStateList in tint, and
 * setColor drops that tint. start and stop drive the animator, and the overlay is drawn only while
 * it runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;

public final class ShimmerDrawable extends ColorDrawable implements Animatable {
    /**
     * An offscreen canvas, reused to render the gradient into cachedBitmap.
     */
    private final Canvas canvas = new Canvas();
    private final Paint paint = new Paint();
    private final ValueAnimator animator = ValueAnimator.ofFloat(-1f, 1f);
    /**
     * Rebuilt only when the bounds change size.
     */
    private Bitmap cachedBitmap;

    /**
     * Assigning this field directly triggers no state refresh or redraw; it takes effect on the
     * next onStateChange.
     */
    public ColorStateList tint;
    /**
     * Written by ShimmerUpdateListener, from minus the width to plus the width.
     */
    int shimmerOffset;

    public ShimmerDrawable() {
        animator.setDuration(2500);
        // It repeats until stop().
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ShimmerUpdateListener(this));
    }

    @Override
    public final void setColor(int color) {
        // An explicit colour overrides the tint, which is why other code here calls super.setColor
        // to keep the tint.
        tint = null;
        super.setColor(color);
    }

    @Override
    protected final boolean onStateChange(int[] state) {
        if (tint != null) {
            // Calls super.setColor because this class's setColor would clear tint. Returning true
            // reports that the appearance changed.
            super.setColor(tint.getColorForState(state, getColor()));
            return true;
        }
        return super.onStateChange(state);
    }

    @Override
    public final boolean isStateful() {
        // The drawable is stateful whenever the tint has state-dependent colours, even if the base
        // is not.
        return (tint != null && tint.isStateful()) || super.isStateful();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        if (animator.isRunning()) {
            final Rect b = getBounds();
            final int width = b.width(), height = b.height();
            final Bitmap bitmap;
            // The bitmap and shader are reused while the width and height are unchanged.
            if (cachedBitmap != null && cachedBitmap.getWidth() == width && cachedBitmap.getHeight() == height) {
                bitmap = cachedBitmap;
            } else {
                // ARGB_8888 keeps the alpha channel, so the ends of the band stay transparent over
                // the base colour.
                cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The gradient runs diagonally from (0,0) to (width,height) and peaks in white at
                // the midpoint. For a 100 by 50 bounds, the peak is at (50,25) and it fades out by
                // the 25% and 75% points. REPEAT tiles it beyond that.
                paint.setShader(new LinearGradient(0, 0, width, height, new int[] {0, 0xFFFFFFFF, 0}, new float[] {0.25f, 0.5f, 0.75f}, Shader.TileMode.REPEAT));
                this.canvas.setBitmap(cachedBitmap);
                this.canvas.drawRect(0, 0, width, height, paint);
                bitmap = cachedBitmap;
            }
            // The bitmap slides horizontally by shimmerOffset. At -width it sits entirely left of
            // the bounds, and at +width entirely right, so each cycle sweeps the band across.
            canvas.drawBitmap(bitmap, shimmerOffset, 0, null);
        }
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final void start() {
        animator.start();
    }

    @Override
    public final void stop() {
        // end() stops the animator, and afterwards draw skips the overlay because isRunning is
        // false.
        animator.end();
    }
}
