package unnamed;

/**
 * Ignores the timer tick and emits the captured fetch state instead.
 */
final class ItemSupplier implements Mapper {
    final NewItemsBanner banner;
    final FetchState item;

    ItemSupplier(NewItemsBanner newItemsBanner,
                 FetchState fetchState) {
        banner = newItemsBanner;
        item = fetchState;
    }

    @Override
    public final Object call(Object arg) {
        return item;
    }
}
