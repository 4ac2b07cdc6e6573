package unnamed;

import rx.functions.Action1;

final class ItemListener2 implements Action1 {
    final ProviderLoader owner;

    ItemListener2(ProviderLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object o) {
        FetchState fetchState = (FetchState) o;
        // Empty item lists are dropped. Other lists are emitted as page 0 with no failure.
        if (!fetchState.items.isEmpty()) {
            owner.primary.emitResult(owner.secondary, fetchState.items, 0, null);
        }
    }
}
