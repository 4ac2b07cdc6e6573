/*
 * Runnable that sets the owner's media frame height to the width of the first image slot divided
 * by 1.9, truncated. For example, a width of 380 gives 200 and a width of 100 gives 52. The layout
 * params are reassigned only when the height differs, so a matching height causes no new layout
 * request.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class LayoutHeightUpdater implements Runnable {
    final LayoutChangeListener listener;

    LayoutHeightUpdater(LayoutChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        int finalHeight = (int) ((((View) listener.owner.imageViews.get(0)).getWidth()) / 1.9f);
        ViewGroup.LayoutParams params = listener.owner.mediaFrame.getLayoutParams();
        if (params.height != finalHeight) {
            params.height = finalHeight;
            listener.owner.mediaFrame.setLayoutParams(params);
        }
    }
}
