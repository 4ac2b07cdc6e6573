/*
 * Ends one row's slide: it clears the translation on the row and then tells the shared completion
 * counter that the row is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

final class MoveListener extends AnimatorListenerAdapter {
    final MoveAnimation owner;
    final FrameLayout layout;
    final Runnable callback;

    MoveListener(MoveAnimation owner, FrameLayout layout, Runnable callback) {
        this.owner = owner;
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The translation is zeroed before the callback runs, so by the time the model moves the
        // entry the row already sits at its laid-out position.
        this.layout.setTranslationX(0.0f);
        this.layout.setTranslationY(0.0f);
        this.callback.run();
    }
}
