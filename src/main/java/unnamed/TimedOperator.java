package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Thins out download progress: a value is passed on only when at least a tenth of a second (on the
 * given scheduler's clock) has gone by since the last one. The end is always passed on.
 */
final class TimedOperator<T> implements Observable.Operator<T, T> {
    private static final long INTERVAL_MS = 100;
    private final TimeUnit unit;
    private final Scheduler scheduler;

    TimedOperator(TimeUnit unit, Scheduler scheduler) {
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        return new Subscriber<T>(child) {
            private long last = -1;

            @Override
            public void onNext(T t) {
                long now = unit.convert(scheduler.now(), TimeUnit.MILLISECONDS);
                if (last < 0 || now - last >= unit.convert(INTERVAL_MS, TimeUnit.MILLISECONDS)) {
                    last = now;
                    child.onNext(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                child.onCompleted();
            }
        };
    }
}
