/*
 * Takes queued view snapshots on the main looper one request per run. A request whose view is GONE
 * fails. One that is not yet laid out or is dirty gets a layout request and goes back to the end
 * of the queue, up to ten retries. Otherwise the view is drawn into a new ARGB bitmap minus the
 * status-bar strip and, in classic mode, minus the bottom bar, and the bitmap goes to the
 * request's sink. The task reposts itself while requests remain.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.opera.android.bar.BottomNavigationBar;
import com.opera.android.bar.SocialBottomNavigationBar;
import android.support.v4.view.ViewCompat;

final class SnapshotTask implements Runnable {
    final SnapshotQueueHolder owner;


    private SnapshotTask(SnapshotQueueHolder container) {
        owner = container;
    }

    SnapshotTask(SnapshotQueueHolder container, byte b) {
        this(container);
    }

    @Override
    public final void run() {
        // Find and remove victim from queue
        SnapshotRequest request = this.owner.pending.remove();

        // If the page is gone, finish with it
        if (request.view.getVisibility() == View.GONE) {
            request.callback.fail();
        } else if (!ViewCompat.isLaidOut(request.view) || request.view.isDirty()) {
            // Attempts 0 to 9 are requeued and the tenth failed check ends in failure, so a view
            // gets at most ten layout requests.
            if (request.attempts >= 10) {
                request.callback.fail();
            } else {
                request.view.requestLayout();
                ++request.attempts;
                // Requeued at the tail, so other pending requests are tried first.
                this.owner.pending.add(request);
            }
        } else {
            // We can attempt to do the snapshot
            View mView = request.view;
            BitmapSink callback = request.callback;
            Canvas canvas = new Canvas();

            View rootView = mView.getRootView();

            int width = mView.getWidth();
            int statusBarHeight = AppInfo.getDimensionFromAttr(mView.getContext(), 2130772085);
            // Bitmap height is the view height minus the status-bar dimension; for example 1000 -
            // 50 = 950, and in classic mode with a 100-pixel bottom bar it becomes 850.
            int navigationBarHeight = mView.getHeight() - statusBarHeight;

            if (AppServices.getSettings().isClassic()) {
                BottomNavigationBar bottomBar = (BottomNavigationBar) rootView
                        .findViewById(2131493678);
                // The social bar is looked up only when the regular bottom bar is absent, so at
                // most one bar height is subtracted.
                if (bottomBar != null) {
                    navigationBarHeight -= bottomBar.getBarHeight();
                } else {
                    SocialBottomNavigationBar socialBar = (SocialBottomNavigationBar) rootView
                            .findViewById(2131493680);
                    if (socialBar != null) {
                        navigationBarHeight -= socialBar.getHeight();
                    }
                }
            }

            Bitmap bitmap = BitmapUtils.createBitmapSafely(width, navigationBarHeight, Bitmap.Config.ARGB_8888);
            // A null bitmap from createBitmapSafely is reported as a failure instead of drawing.
            if (bitmap == null) {
                callback.fail();
            } else {
                // The clip is set only when some height was removed, limiting drawing to the
                // bitmap's area.
                if (navigationBarHeight != mView.getHeight()) {
                    canvas.clipRect(0, 0, width, navigationBarHeight);
                }

                // Areas the view leaves undrawn come out white.
                bitmap.eraseColor(Color.WHITE);
                canvas.setBitmap(bitmap);
                // Shifting up by the status-bar height leaves that top strip of the view out of
                // the bitmap.
                canvas.translate(0.0F, (float) (-statusBarHeight));
                mView.draw(canvas);
                callback.accept(bitmap);
            }
        }

        // Post ourselves again if we have something in the queue
        if (this.owner.pending.peek() != null) {
            // Dropping any pending post first keeps at most one run queued; the delay is the next
            // request's attempts times 10 ms, for example 3 attempts give 30 ms.
            this.owner.handler.removeCallbacks(this);
            this.owner.handler.postDelayed(this, this.owner.pending.peek().attempts * 10);
        }

    }
}
