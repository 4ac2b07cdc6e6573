/*
 * Forwards a provider's non-empty results to the manager under the loader's load type, with page 0
 * and no failure; empty results are dropped.
 */
package unnamed;

import rx.functions.Action1;

final class FetchedItemsListener implements Action1 {
    final ProviderLoader owner;

    FetchedItemsListener(ProviderLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object o) {
        FetchState fetchState = (FetchState) o;
        if (!fetchState.items.isEmpty()) {
            owner.primary.emitResult(owner.secondary, fetchState.items, 0, null);
        }
    }
}
