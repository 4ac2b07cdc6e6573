/*
 * Error-recovery function that logs a failed reply load and returns an empty Observable, so the
 * stream completes with no items and does not signal an error.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;

final class ReplyErrorHandler implements Func1 {
    final CommentRepository repository;

    ReplyErrorHandler(CommentRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        CommentRepository.logReplyError((Throwable) obj);
        return Observable.empty();
    }
}
