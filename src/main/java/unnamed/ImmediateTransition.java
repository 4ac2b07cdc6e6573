/*
 * Completes an article-to-page switch when the current tab runs the frame callback it is given, or
 * by the base timeout if that comes first.
 */
package unnamed;

final class ImmediateTransition extends ArticleTransition
{
    final ArticleTransitionController controller;
    
    ImmediateTransition(final ArticleTransitionController controller, final TransitionState transitionState) {
        super(controller, transitionState);
        this.controller = controller;
        // The callback runs onTimeout, so the frame and the timeout share one path and only the
        // first completes.
        controller.articleMode.currentTab.requestFrameCallback(new ImmediateTransitionRunnable(this));
    }
    
    @Override
    public final void finish(final boolean b) {
        super.finish(b);
        // Cancelling hides again the toolbar that onNavigate showed for this switch.
        if (b) {
            this.controller.toolbar.hide();
        }
    }
    
    @Override
    protected final void onComplete() {
        // Focus moves to the page view unless the URL field holds it.
        if (!AppServices.isSearchViewFocused(this.controller.fragment.getActivity().getWindow())) {
            this.controller.fragment.pageView.requestFocus();
        }
        this.controller.showBrowserView();
        // The old article view is removed before setState replaces the state that names it.
        this.controller.hideView(this.controller.currentState.view);
        this.controller.setState(this.state);
        this.controller.activeTransition = null;
    }
}
