/*
 * Posted by OverlayDragCallback while an item is hovered. When it fires, the hovered item becomes
 * the active drop target. The handler is kept so that the same handler can remove the runnable.
 */
package unnamed;

import android.os.Handler;

final class LongPressRunnable implements Runnable {

    final OverlayDragCallback owner;
    final Handler handler;
    final SelectablePageHolder item;

    public LongPressRunnable(OverlayDragCallback owner, SelectablePageHolder item) {
        this.owner = owner;
        // Tied to the Looper of the thread that creates it; cancelPendingLongPress removes the
        // runnable from here.
        this.handler = new Handler();
        this.item = item;
    }

    @Override
    public final void run() {
        OverlayDragCallback.activateTarget(this.owner, new ItemDropTarget(this.item));
    }
}
