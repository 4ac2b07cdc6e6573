/*
 * Receives the end of a row's height animation and then runs the completion callback, so the
 * shared counter in ItemAnimation learns that this row is done.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

final class CollapseListener extends ViewHeightCallback {
    final CollapseAnimation owner;
    final Runnable callback;

    CollapseListener(CollapseAnimation owner, View target, Runnable callback) {
        super(target);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onHeightChanged(Animator animation, int height) {
        // The base class's handling runs first, then the callback, so the counter only hears about
        // the row after the base work on it.
        super.onHeightChanged(animation, height);
        this.callback.run();
    }
}
