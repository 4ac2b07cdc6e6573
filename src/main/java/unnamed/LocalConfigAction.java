/*
 * Emits a host without any network call: the stored news feed host, or, if none is stored, the
 * host of the built-in regional config once that config has been applied. It emits one value and
 * then completes, which makes it the final fallback in NewsFeedManager.load.
 */
package unnamed;

import android.text.TextUtils;
import rx.functions.Action1;
import rx.Subscriber;
import rx.Observable;

final class LocalConfigAction implements Observable.OnSubscribe {

    final LocalConfigCallable parent;

    LocalConfigAction(LocalConfigCallable parent) {
        this.parent = parent;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        String host = NewsFeedStore.getNewsFeedHost();
        if (TextUtils.isEmpty(host)) {
            ServerConfig config = NewsFeedManager.defaultRegionConfig();
            parent.manager.applyConfig(config);
            host = config.getNewsFeedHost();
        }
        subscriber.onNext(host);
        subscriber.onCompleted();
    }
}
