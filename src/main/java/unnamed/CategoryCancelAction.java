/*
 * Runs as the completion action of the manifest request that CategoryManager.loadCategories
 * starts.
 */
package unnamed;

import rx.functions.Action0;

final class CategoryCancelAction implements Action0 {
    final CategoryManager owner;

    CategoryCancelAction(CategoryManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call() {
        // This runs even when NonDefaultCategoryFilter dropped an unchanged manifest, so the store
        // counts as initialized and EventSubscriber.onLoginEvent stops loading. Clearing
        // pendingRequest lets the next loadCategories(false) start a new request.
        NewsFeedStore.markInitialized();
        owner.pendingRequest = null;
    }
}
