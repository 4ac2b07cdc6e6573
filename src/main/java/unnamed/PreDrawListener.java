/*
 * On the article view's first pre-draw, detaches itself and swaps the transition's one-second
 * timeout for a task posted to run at once.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    final PreDrawTransition transition;
    
    PreDrawListener(final PreDrawTransition transition) {
        this.transition = transition;
    }
    
    @Override
    public final boolean onPreDraw() {
        this.transition.removePreDrawListener();
        this.transition.handler.removeCallbacks(this.transition.timeoutTask);
        this.transition.timeoutTask = new PreDrawRunnable(this);
        this.transition.handler.post(this.transition.timeoutTask);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
