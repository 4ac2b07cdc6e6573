/*
 * Error handler for logout: it runs the finish callback, if one was given, just as the success
 * handler does.
 */
package unnamed;

import rx.functions.Action1;

final class LogoutErrorHandler implements Action1 {
    final NewsFeedAuthManager manager;
    final Runnable onFinished;

    LogoutErrorHandler(NewsFeedAuthManager newsFeedAuthManager, Runnable runnable) {
        this.manager = newsFeedAuthManager;
        this.onFinished = runnable;
    }

    @Override
    public final void call(Object obj) {
        NewsFeedAuthManager.runIfNotNull(this.onFinished);
    }
}
