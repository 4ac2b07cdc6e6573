/*
 * View that is the content of its own popup window and draws a bitmap centred horizontally on
 * bitmapPosition, its bottom edge offsetY pixels below bitmapPosition.y, then draws a background
 * drawable, widened by its padding, over it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupAnchorView extends View {
    public final Point bitmapPosition = new Point();
    private final int offsetY;
    private final Rect padding = new Rect();
    private final PopupWindow popup;
    public Bitmap bitmap;
    private final Drawable background;

    public PopupAnchorView(Context context) {
        super(context);
        offsetY = context.getResources().getInteger(2131689504);
        popup = new PopupWindow(context);
        popup.setSplitTouchEnabled(true);
        popup.setClippingEnabled(false);
        popup.setContentView(this);
        background = context.getResources().getDrawable(2130838045);
        // The padding is read once here and widens the background bounds around the bitmap in
        // onDraw.
        background.getPadding(padding);
    }

    private int bitmapWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    private int bitmapHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // Example: a 100x40 bitmap at position (200, 300) with offsetY 10 is drawn from x 150,
            // y 270.
            int x = bitmapPosition.x - bitmapWidth() / 2;
            int y = bitmapPosition.y - bitmapHeight() + offsetY;
            canvas.save();
            canvas.translate(x, y);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            canvas.restore();
            background.setBounds(x - padding.left, y - padding.top, x + bitmapWidth() + padding.right, y + bitmapHeight() + padding.bottom);
            background.draw(canvas);
        }
    }
}
