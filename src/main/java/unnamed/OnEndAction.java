package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener that executes code only if the animation wasn't cancelled.
 */
public abstract class OnEndAction extends AnimatorListenerAdapter {

    /**
     * Never reset, so once cancelled this listener never runs, even if the animator is restarted.
     */
    private boolean cancelled;

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            run();
        }
    }

    public abstract void run();
}
