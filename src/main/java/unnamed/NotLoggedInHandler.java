package unnamed;

public final class NotLoggedInHandler implements iwo {
    final NewsFeedAuthManager manager;
    final Listener callback;

    public NotLoggedInHandler(NewsFeedAuthManager newsFeedAuthManager, Listener booleanListener) {
        this.manager = newsFeedAuthManager;
        this.callback = booleanListener;
    }

    @Override
    public final void call_2(Object obj) {
        // The argument is ignored, and the listener always receives false.
        NewsFeedAuthManager.reportNotLoggedIn(this.callback);
    }
}
