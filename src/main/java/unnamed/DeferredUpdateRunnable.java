/*
 * When run, sets the owner's view back to layer type 0, the platform's no-layer type.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

final class DeferredUpdateRunnable implements Runnable {

    final AnimationListenerWrapper owner;

    DeferredUpdateRunnable(AnimationListenerWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ViewCompat.setLayerType(this.owner.view, 0, null);
    }
}
