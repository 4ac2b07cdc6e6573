/*
 * Error handler for the recommended sources request; it prints the throwable's stack trace.
 */
package unnamed;

import rx.functions.Action1;

final class ErrorLogCallback implements Action1 {
    final RecommendFeedSource source;

    ErrorLogCallback(RecommendFeedSource source) {
        this.source = source;
    }

    @Override
    public final void call(Object arg) {
        ((Throwable) arg).printStackTrace();
    }
}
