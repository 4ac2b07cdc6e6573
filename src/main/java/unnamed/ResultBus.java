/*
 * Broadcasts FetchState values: post reaches only current observers, and earlier values are not
 * replayed.
 */
package unnamed;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class ResultBus {
    private final PublishSubject<FetchState> subject = PublishSubject.create();

    public final Observable<FetchState> observe() {
        return subject.asObservable();
    }

    public final void post(FetchState fetchState) {
        subject.onNext(fetchState);
    }
}
