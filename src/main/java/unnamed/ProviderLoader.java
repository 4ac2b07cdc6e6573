/*
 * Loader of the PROVIDER type that never starts a load itself. Instead it subscribes to the result
 * bus of each provider that accepts its type, and forwards what those providers emit to the
 * manager.
 */
package unnamed;

import java.util.HashMap;
import rx.Subscription;

class ProviderLoader extends BaseRequest {
    private static final String TAG = ProviderLoader.class.getSimpleName();
    private final HashMap<BaseFeedProvider, Subscription> subscriptions = new HashMap<>();

    ProviderLoader(FeedSectionManager primary) {
        super(primary, FeedLoadType.PROVIDER);
    }

    @Override
    public final boolean matches(CacheKey cache) {
        return false;
    }

    public final void subscribe(BaseFeedProvider provider) {
        // Dropping any earlier subscription first keeps at most one subscription per provider.
        unsubscribe(provider);
        if (provider.accepts(secondary)) {
            // The bus is created on the first subscribe and reused afterwards.
            if (provider.listener == null) {
                provider.listener = new ResultBus();
            }

            Subscription sub = provider.listener.observe().subscribe(new FetchedItemsListener(this), new ItemErrorListener(this));
            subscriptions.put(provider, sub);
        }
    }

    public final void unsubscribe(BaseFeedProvider provider) {
        Subscription sub = subscriptions.get(provider);
        if (sub != null) {
            sub.unsubscribe();
        }
        // Removing the entry after unsubscribing leaves none behind, whether or not one existed.
        subscriptions.remove(provider);
    }
}
