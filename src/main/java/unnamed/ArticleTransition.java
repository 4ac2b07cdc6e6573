/*
 * Base for a view switch that ends through a subclass trigger or, at the latest, through a timeout
 * posted one second after construction. finish cancels that task and marks the transition done,
 * and onTimeout runs onComplete only while it is not yet finished.
 */
package unnamed;

import android.os.Handler;

abstract class ArticleTransition
{
    protected final Handler handler;
    protected Runnable timeoutTask;
    private boolean finished;
    public TransitionState state;
    final ArticleTransitionController controller;
    
    public ArticleTransition(final ArticleTransitionController controller, final TransitionState state) {
        this.controller = controller;
        this.state = state;
        this.handler = new Handler();
        this.timeoutTask = new TransitionTimeoutRunnable(this, controller);
        // Handler() binds to the constructing thread's Looper, so the timeout runs on that thread.
        this.handler.postDelayed(this.timeoutTask, 1000L);
    }
    
    public void finish(final boolean b) {
        this.handler.removeCallbacks(this.timeoutTask);
        this.finished = true;
    }
    
    protected final void onTimeout() {
        // A transition already finished, for example cancelled by onNavigate, ignores a late
        // callback.
        if (!this.finished) {
            this.finish(false);
            this.onComplete();
        }
    }
    
    protected abstract void onComplete();
}
