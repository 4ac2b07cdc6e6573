/*
 * Action that ignores its argument and tells the listener false through reportNotLoggedIn.
 */
package unnamed;

import rx.functions.Action1;

public final class NotLoggedInHandler implements Action1 {
    final NewsFeedAuthManager manager;
    final Listener callback;

    public NotLoggedInHandler(NewsFeedAuthManager newsFeedAuthManager, Listener booleanListener) {
        this.manager = newsFeedAuthManager;
        this.callback = booleanListener;
    }

    @Override
    public final void call(Object obj) {
        NewsFeedAuthManager.reportNotLoggedIn(this.callback);
    }
}
