package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.chromium.ui.base.WindowAndroid;

/**
 * Takes a finished animator off the window's running animators and lets the window refresh its
 * placeholder view.
 */
final class ActiveAnimationListener extends AnimatorListenerAdapter {
    private final WindowAndroid window;

    ActiveAnimationListener(WindowAndroid window) {
        this.window = window;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        window.animationsOverContent.remove(animation);
        window.refreshWillNotDraw();
    }
}
