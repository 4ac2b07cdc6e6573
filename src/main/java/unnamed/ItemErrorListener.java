/*
 * Error handler for provider result streams that ignores every error it receives.
 */
package unnamed;

import rx.functions.Action1;

final class ItemErrorListener implements Action1 {
    final ProviderLoader owner;

    ItemErrorListener(ProviderLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object throwable) {
    }
}
