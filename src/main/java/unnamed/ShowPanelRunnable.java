/*
 * Sets the layer type of the wrapper's view to 2, with no paint, whenever it runs.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

final class ShowPanelRunnable implements Runnable {
    final AnimationListenerWrapper wrapper;

    ShowPanelRunnable(AnimationListenerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        ViewCompat.setLayerType(wrapper.view, 2, null);
    }
}
