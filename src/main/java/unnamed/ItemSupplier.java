/*
 * Rx mapping that ignores its input and returns the captured FetchState, so NewItemsBanner's timer
 * emits that state when it fires.
 */
package unnamed;

import rx.functions.Func1;

final class ItemSupplier implements Func1 {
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
