/*
 * Timeout task each ArticleTransition posts when constructed; it calls onTimeout, which completes
 * the transition unless it has already finished.
 */
package unnamed;

final class TransitionTimeoutRunnable implements Runnable
{
    final ArticleTransition transition;
    final ArticleTransitionController controller;
    
    TransitionTimeoutRunnable(final ArticleTransition transition, final ArticleTransitionController controller) {
        this.transition = transition;
        this.controller = controller;
    }
    
    /**
     * Fallback completion after the 1 s delay set in ArticleTransition.
     */
    @Override
    public final void run() {
        this.transition.onTimeout();
    }
}
