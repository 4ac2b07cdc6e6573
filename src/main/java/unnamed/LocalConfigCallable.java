/*
 * Deferred source for the local host fallback: each subscription starts a new LocalConfigAction
 * that reads stored preferences on the io scheduler and emits on the main thread.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

final class LocalConfigCallable implements Func0 {

    final NewsFeedManager manager;

    LocalConfigCallable(NewsFeedManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object call() {
        return Observable.create(new LocalConfigAction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
