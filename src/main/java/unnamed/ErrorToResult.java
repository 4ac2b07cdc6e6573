/*
 * Turns one section's load error into a FetchState of the loader's type carrying the failure, so
 * the zip still receives a value.
 */
package unnamed;

import rx.functions.Func1;

final class ErrorToResult implements Func1 {
    final RemoteFeedLoader owner;

    ErrorToResult(RemoteFeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        Throwable ex = (Throwable) obj;
        return new FetchState(owner.secondary, new FailureInfo(ex));
    }
}
