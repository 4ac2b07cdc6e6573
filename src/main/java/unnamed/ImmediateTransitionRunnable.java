/*
 * Frame callback that completes its ImmediateTransition through onTimeout, which ignores a
 * finished transition.
 */
package unnamed;

final class ImmediateTransitionRunnable implements Runnable
{
    final ImmediateTransition transition;
    
    ImmediateTransitionRunnable(final ImmediateTransition transition) {
        this.transition = transition;
    }
    
    @Override
    public final void run() {
        this.transition.onTimeout();
    }
}
