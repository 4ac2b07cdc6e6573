/*
 * On each fling, reports the page's scroll state and vertical fling speed to the selection
 * controller's listener, then returns the default onFling result, so the gesture is not consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Detects flinging gestures and forwards them to the Tab.
 */
public final class TabFlingListener extends GestureDetector.SimpleOnGestureListener
{
    final TabContainerView owner;

    public TabFlingListener(TabContainerView owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        ViewportMetrics contentData = this.owner.contentView.viewportMetrics;
        Tab tabContainer = this.owner.selectionController;
        int velX = (int) Math.ceil(contentData.scrollY);
        // Dividing by density gives density-independent units: 3000 px/s at density 2.0 becomes
        // 1500.
        float velY = velocityY / this.owner.getResources().getDisplayMetrics().density;
        int limX = (int) Math.ceil(contentData.contentHeight);
        int limY = (int) Math.ceil(contentData.viewportHeight);
        // onFrame receives, in order, the rounded-up scroll offset, the scaled vertical velocity,
        // and the rounded-up content and viewport heights.
        tabContainer.listener.onFrame(velX, velY, limX, limY);
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
