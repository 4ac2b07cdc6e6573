package unnamed;

/**
 * Runs the controller for the newly selected tab, which is the second argument.
 */
final class ArticleTransitionListener extends TabModelObserver
{
    final ArticleTransitionController controller;
    
    ArticleTransitionListener(final ArticleTransitionController controller) {
        super();
        this.controller = controller;
    }
    
    @Override
    public final void onTabSelected(final Tab2 tab2, final Tab2 tab3) {
        this.controller.onNavigate(tab3);
    }
}
