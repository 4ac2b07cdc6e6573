/*
 * Error handler of the manifest request. It ignores the throwable and only clears pendingRequest,
 * without marking the store initialized, so a later loadCategories(false) can retry.
 */
package unnamed;

import rx.functions.Action1;

final class CategoryErrorCallback implements Action1 {
    final CategoryManager owner;

    CategoryErrorCallback(CategoryManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object p1Throwable) {
        owner.pendingRequest = null;
    }
}
