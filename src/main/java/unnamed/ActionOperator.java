/*
 * Meant for Observable.lift: each subscriber it returns shares the child's subscription and relays
 * items untouched.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

/**
 * Passes everything on and runs the action once the source completes or fails.
 */
final class ActionOperator<T> implements Observable.Operator<T, T> {
    private final Action0 action;

    ActionOperator(Action0 action) {
        this.action = action;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        return new Subscriber<T>(child) {
            @Override
            public void onNext(T t) {
                child.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                // The action runs before the terminal event reaches the child; if the action
                // throws, the child gets no terminal call from here.
                action.call();
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                action.call();
                child.onCompleted();
            }
        };
    }
}
