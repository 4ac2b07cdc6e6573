/*
 * Wraps another feed loader and cuts it off while the device has no network connection. In that
 * state, load only notifies the listener and hasMore returns true without asking the wrapped
 * loader.
 */
package unnamed;

import android.content.Context;

final class ConnectivityGuardProvider extends BaseFeedLoader {
    private final Context context;

    public ConnectivityGuardProvider(FeedLoader provider, Context context) {
        super(provider);
        this.context = context;
    }

    @Override
    public final void load() {
        if (!DeviceUtils.isNetworkConnected(context)) {
            notifyListener();
        } else {
            super.load();
        }
    }

    @Override
    public final boolean hasMore() {
        if (!DeviceUtils.isNetworkConnected(context)) {
            return true;
        }
        return super.hasMore();
    }
}
