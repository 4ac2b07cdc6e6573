package unnamed;

/**
 * On failure it only clears pendingRequest, so a later loadCategories call can start.
 */
final class CategoryErrorCallback implements iwo {
    final CategoryManager owner;

    CategoryErrorCallback(CategoryManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call_2(Object p1Throwable) {
        owner.pendingRequest = null;
    }
}
