package unnamed;

final class TransitionTimeoutRunnable implements Runnable
{
    final Transition2 transition;
    final ArticleTransitionController controller;
    
    TransitionTimeoutRunnable(final Transition2 transition, final ArticleTransitionController controller) {
        this.transition = transition;
        this.controller = controller;
    }
    
    /**
     * Fallback completion after the 1 s delay set in Transition2.
     */
    @Override
    public final void run() {
        this.transition.onTimeout();
    }
}
