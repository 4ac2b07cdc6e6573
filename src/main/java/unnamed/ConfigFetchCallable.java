/*
 * Deferred factory for the remote config request, so each subscription issues a new request, run
 * on the io scheduler and delivered on the main thread. Each result is first validated, then
 * applied, then reduced to its news feed host string.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.Scheduler;
import rx.Observable;

final class ConfigFetchCallable implements Func0 {

    final NewsFeedManager manager;

    ConfigFetchCallable(NewsFeedManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object call() {
        Observable observable = NewsFeedManager.fetchConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = AndroidSchedulers.mainThread();
        return observable
                .flatMap(new ConfigValidityMapper(this))
                .doOnNext(new ConfigSuccessAction(this))
                .map(new ConfigArticleMapper(this));
    }
}
