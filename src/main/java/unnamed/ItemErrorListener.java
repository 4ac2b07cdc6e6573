package unnamed;

final class ItemErrorListener implements iwo {
    final ProviderLoader owner;

    ItemErrorListener(ProviderLoader owner) {
        this.owner = owner;
    }

    /**
     * Errors reported here are discarded, and no result is emitted for them.
     */
    @Override
    public final void call_2(Object throwable) {
    }
}
