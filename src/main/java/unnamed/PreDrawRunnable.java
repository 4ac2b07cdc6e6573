/*
 * Posted after the first pre-draw; completes the transition through onTimeout, which does nothing
 * once it has finished.
 */
package unnamed;

final class PreDrawRunnable implements Runnable
{
    final PreDrawListener listener;
    
    PreDrawRunnable(final PreDrawListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.transition.onTimeout();
    }
}
