/*
 * Last step of the remote config chain: it reduces a fetched ServerConfig to its news feed host
 * string.
 */
package unnamed;

import rx.functions.Func1;

final class ConfigArticleMapper implements Func1 {

    final ConfigFetchCallable parent;

    ConfigArticleMapper(ConfigFetchCallable parent) {
        this.parent = parent;
    }

    @Override
    public final Object call(Object o) {
        return ((ServerConfig) o).getNewsFeedHost();
    }
}
