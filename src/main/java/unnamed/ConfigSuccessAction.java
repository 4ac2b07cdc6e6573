/*
 * Runs for each valid fetched config. If the account host is empty, it copies the one from the
 * built-in regional config, then stores the config through the manager and resets the host config
 * retry counter to zero.
 */
package unnamed;

import android.text.TextUtils;
import rx.functions.Action1;

final class ConfigSuccessAction implements Action1 {

    final ConfigFetchCallable parent;

    ConfigSuccessAction(ConfigFetchCallable parent) {
        this.parent = parent;
    }

    @Override
    public final void call(Object o) {
        ServerConfig config = (ServerConfig) o;
        // isEmpty covers both a null and an empty account host.
        if (TextUtils.isEmpty(config.getAccountHost())) {
            config.setAccountHost(NewsFeedManager.defaultRegionConfig().getAccountHost());
        }
        parent.manager.applyConfig(config);

        NewsFeedStore.setHostConfigRetry(0);
    }
}
