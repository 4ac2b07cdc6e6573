package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.drawable.DrawableWrapper;

/**
 * Wrapper drawable class to be able to draw the same drawable in multiple columns and rows.
 *
 * This assumes that the wrapped drawable has an intrinsic size set.
 *
 * Note: This draws the wrapped drawable in a padded area, the padded space is a good indicator of
 * the drawing area, this assumes uniform padding. The drawing area is equal to each of the
 * rows/columns.
 */
public final class TiledDrawable extends DrawableWrapper {
    private final Rect tileBounds = new Rect();
    private final int rows;
    private final int columns;
    private final int padding;

    /**
     * Creates a tiled drawable by tiling the wrapped drawable in a single row of five columns.
     *
     * @param wrapped The wrapped drawable.
     * @param padding The space around each drawable.
     */
    public TiledDrawable(Drawable wrapped, int padding) {
        super(wrapped);
        rows = 1;
        columns = 5;
        this.padding = padding;
    }

    @Override
    public void draw(Canvas canvas) {
        // Each tile translates the canvas and draws the same drawable; save and restore keep the
        // shifts from adding up.
        Drawable drawable = getWrappedDrawable();
        Rect bounds = getBounds();
        int tileWidth = bounds.width() / columns;
        int tileHeight = bounds.height() / rows;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                int count = canvas.save();
                int left = x * tileWidth;
                int top = y * tileHeight;
                canvas.translate(bounds.left + padding + left, bounds.top + padding + top);
                drawable.draw(canvas);
                canvas.restoreToCount(count);
            }
        }
    }

    private int getTileWidth() {
        // Tile size is the intrinsic size plus padding on both sides, e.g. 24 with padding 4 gives
        // 32. A size of 0 or less is returned as is.
        int size = super.getIntrinsicWidth();
        if (size > 0) size += (padding * 2);
        return size;
    }

    private int getTileHeight() {
        int size = super.getIntrinsicHeight();
        if (size > 0) size += (padding * 2);
        return size;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Inverse of the tile size: width 160 over five columns with padding 4 gives 24, the size
        // passed to super.
        int width = (bounds.width() / columns) - padding * 2;
        int height = (bounds.height() / rows) - padding * 2;
        tileBounds.set(0, 0, width, height);
        super.onBoundsChange(tileBounds);
    }

    @Override
    public int getIntrinsicWidth() {
        // Five tiles of 32 give 160. With no intrinsic size, five times -1 is -5, which is clamped
        // back to -1.
        return Math.max(-1, columns * getTileWidth());
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.max(-1, rows * getTileHeight());
    }

    @Override
    public int getMinimumWidth() {
        return getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return getIntrinsicHeight();
    }
}
