/*
 * Fills the view by drawing one drawable repeatedly down its height, each copy stretched to the
 * view's width.
 */
package com.opera.android.dashboard.newsfeed.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class FeedEmptyView extends View {

    private Drawable tileDrawable;

    public FeedEmptyView(Context context) {
        super(context);
    }

    public FeedEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setTileDrawable(int drawableId) {
        Resources resources = getResources();
        // Redraws at once so the new tile replaces the old one.
        tileDrawable = resources.getDrawable(drawableId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tileDrawable != null) {
            final int intrinsicHeight = tileDrawable.getIntrinsicHeight();
            // A drawable with no intrinsic height, such as a color, returns -1 and is drawn once
            // across the full height. If the view's height is also 0, the loop does not run.
            final int tileHeight = intrinsicHeight > 0 ? intrinsicHeight : getHeight();
            tileDrawable.setBounds(0, 0, getWidth(), tileHeight);
            canvas.save();
            // Example: height 250 and tile 100 draw copies at 0, 100 and 200, and the last is
            // clipped. save and restore undo the accumulated translations.
            for (int y = 0; y < getHeight(); y += tileHeight) {
                tileDrawable.draw(canvas);
                canvas.translate(0, tileHeight);
            }
            canvas.restore();
        }
    }

}
