/*
 * Success handler for logout: it ignores the reply and runs the finish callback if it is not null.
 */
package unnamed;

import rx.functions.Action1;

final class LogoutSuccessHandler implements Action1 {
    final NewsFeedAuthManager manager;
    final Runnable onFinished;

    LogoutSuccessHandler(NewsFeedAuthManager newsFeedAuthManager, Runnable runnable) {
        this.manager = newsFeedAuthManager;
        this.onFinished = runnable;
    }

    @Override
    public final void call(Object obj) {
        NewsFeedAuthManager.runIfNotNull(this.onFinished);
    }
}
