/*
 * Forwards each tab selection from the tab model to ArticleTransitionController.onNavigate with
 * the newly selected tab; the previous tab is ignored.
 */
package unnamed;

final class ArticleTransitionListener extends TabModelObserver
{
    final ArticleTransitionController controller;
    
    ArticleTransitionListener(final ArticleTransitionController controller) {
        super();
        this.controller = controller;
    }
    
    @Override
    public final void onTabSelected(final Tab2 previous, final Tab2 selected) {
        this.controller.onNavigate(selected);
    }
}
