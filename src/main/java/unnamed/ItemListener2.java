package unnamed;

final class ItemListener2 implements iwo {
    final ProviderLoader owner;

    ItemListener2(ProviderLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call_2(Object o) {
        FetchState fetchState = (FetchState) o;
        // Empty item lists are dropped. Other lists are emitted as page 0 with no failure.
        if (!fetchState.items.isEmpty()) {
            owner.primary.emitResult(owner.secondary, fetchState.items, 0, null);
        }
    }
}
