/*
 * Completes a page-to-article switch once the article view is about to draw, with the base timeout
 * as fallback. Its PreDrawListener is removed either by the listener itself on the first pre-draw
 * or by finish.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class PreDrawTransition extends ArticleTransition
{
    final TransitionState target;
    final ViewTreeObserver observer;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    
    PreDrawTransition(final ArticleTransitionController controller2, final TransitionState transitionState, final ViewTreeObserver observer, final TransitionState target) {
        super(controller2, transitionState);
        this.observer = observer;
        this.target = target;
        // A dead observer gets no listener, so only the one-second timeout can complete the
        // switch.
        if (observer.isAlive()) {
            this.preDrawListener = new PreDrawListener(this);
            observer.addOnPreDrawListener(this.preDrawListener);
        }
    }
    
    @Override
    public final void finish(final boolean b) {
        super.finish(b);
        this.removePreDrawListener();
        // Cancelling undoes the setup in onNavigate: the article view is hidden and the page view
        // shown again.
        if (b) {
            this.controller.hideView(this.target.view);
            this.controller.showBrowserView();
        }
    }
    
    @Override
    protected final void onComplete() {
        this.controller.toolbar.hide();
        this.controller.setState(this.state);
        this.controller.activeTransition = null;
    }
    
    final void removePreDrawListener() {
        if (this.preDrawListener != null) {
            // A ViewTreeObserver that is no longer alive throws on removal, so it is checked
            // first; the field is cleared either way, so a second call does nothing.
            if (this.observer.isAlive()) {
                this.observer.removeOnPreDrawListener(this.preDrawListener);
            }
            this.preDrawListener = null;
        }
    }
}
