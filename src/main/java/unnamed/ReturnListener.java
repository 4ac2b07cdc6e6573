/*
 * Reports the end of a row's return animation to the shared completion counter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ReturnListener extends AnimatorListenerAdapter {
    final ReturnAnimation owner;
    final Runnable callback;

    ReturnListener(ReturnAnimation owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.run();
    }
}
