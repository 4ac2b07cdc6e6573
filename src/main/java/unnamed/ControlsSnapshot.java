/*
 * Keeps a bitmap copy of the top-controls view for the compositor, used while the real view is
 * hidden. TopControlsLayout.setHidden sets pendingRefresh and toggles this object's draw and
 * global-layout registrations; while shown, onDraw pushes the bitmap again whenever the view is
 * dirty, and while hidden, each layout pass posts SnapshotRefresh to recapture on a width change.
 * view must be assigned before any instance method runs.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import org.chromium.content_public.browser.WebContents;

final class ControlsSnapshot implements ViewTreeObserver.OnDrawListener, ViewTreeObserver.OnGlobalLayoutListener {
    private final Runnable refreshTask = new SnapshotRefresh(this);
    private final Rect visibleRect = new Rect();
    private final Canvas canvas = new Canvas();
    /**
     * True while the controls are hidden and the bitmap stands in for them.
     */
    boolean pendingRefresh;
    Bitmap bitmap;
    View view;

    @Override
    public final void onDraw() {
        if (this.view.isDirty()) {
            this.updateBitmap(this.pendingRefresh);
        }

    }

    @Override
    public final void onGlobalLayout() {
        if (this.pendingRefresh) {
            this.view.post(this.refreshTask);
        }

    }

    public final void startDrawListening() {
        ViewTreeObserver observer = this.view.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws on add or remove, so both methods skip
        // it.
        if (observer.isAlive()) {
            observer.addOnDrawListener(this);
        }

    }

    public final void stopDrawListening() {
        ViewTreeObserver observer = this.view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnDrawListener(this);
        }

    }

    public final int getVisibleHeight() {
        this.view.getLocalVisibleRect(this.visibleRect);
        return this.visibleRect.height();
    }

    public static void applyOffsets(float topOffset, float contentOffset) {
        CompositorTransitions transitions;
        (transitions = CompositorTransitions.getInstance()).OffsetTopControls(topOffset);
        transitions.OffsetContent(contentOffset);
    }

    public static void setContentLayer(WebContents contents) {
        CompositorTransitions.getInstance().SetContentLayer(contents);
    }

    final void updateBitmap(boolean force) {
        if (!force) {
            // Example: a 1080x168 bitmap with a view still 1080x168 keeps the bitmap; a view now
            // 1920x168 forces a recapture; a 0x0 view never does.
            int width = this.view.getWidth();
            int height = this.getVisibleHeight();
            // Recapture only when the size changed
            if (width == 0 && height == 0 || this.bitmap != null && this.bitmap.getWidth() == width && this.bitmap.getHeight() == height) {
                force = false;
            } else {
                force = true;
            }
        }

        if (force) {
            this.captureBitmap();
        }

        // The compositor receives the current bitmap even when no recapture happened, and receives
        // null after a capture that produced none.
        CompositorTransitions transitions = CompositorTransitions.getInstance();
        transitions.SetTopControlsLayerBitmap(this.bitmap);
    }

    final void captureBitmap() {
        int width = this.view.getWidth();
        int height = this.getVisibleHeight();
        if (width != 0 && height != 0) {
            // A same-size bitmap is reused and cleared; otherwise the old one is recycled before a
            // new one is made, and a failed allocation leaves bitmap null with the canvas
            // detached.
            if (this.bitmap != null && this.bitmap.getWidth() == width && this.bitmap.getHeight() == height) {
                this.bitmap.eraseColor(Color.TRANSPARENT);
            } else {
                if (this.bitmap != null) {
                    this.bitmap.recycle();
                }

                this.bitmap = BitmapUtils.createBitmapSafely(width, height, Bitmap.Config.ARGB_8888);
                if (this.bitmap == null) {
                    this.canvas.setBitmap(null);
                    return;
                }

                this.canvas.setBitmap(this.bitmap);
            }

            int saveCount = this.canvas.save();
            this.view.getLocalVisibleRect(this.visibleRect);
            // Shifting up by the clipped top puts the visible part at the bitmap's top; with 40
            // pixels clipped above, row 40 of the view lands at row 0.
            this.canvas.translate(0.0F, (float) (-this.visibleRect.top));
            this.view.draw(this.canvas);
            this.canvas.restoreToCount(saveCount);
        } else {
            this.canvas.setBitmap(null);
            this.bitmap = null;
        }
    }
}
