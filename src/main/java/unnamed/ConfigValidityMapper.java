/*
 * Validity gate in the remote config chain: a config whose hasValidHosts is false turns the stream
 * into an error, and NewsFeedManager.load answers that error by falling back to the local host.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;

final class ConfigValidityMapper implements Func1 {

    final ConfigFetchCallable parent;

    ConfigValidityMapper(ConfigFetchCallable parent) {
        this.parent = parent;
    }

    @Override
    public final Object call(Object o) {
        ServerConfig config = (ServerConfig) o;
        return config.hasValidHosts() ?
                Observable.just(config)
                : Observable.error(new Throwable("invalid configuration"));
    }
}
