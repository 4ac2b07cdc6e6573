package unnamed;

final class LogoutSuccessHandler implements iwo {
    final NewsFeedAuthManager manager;
    final Runnable onFinished;

    LogoutSuccessHandler(NewsFeedAuthManager newsFeedAuthManager, Runnable runnable) {
        this.manager = newsFeedAuthManager;
        this.onFinished = runnable;
    }

    @Override
    public final void call_2(Object obj) {
        // The response is ignored. onFinished runs only if it is not null.
        NewsFeedAuthManager.runIfNotNull(this.onFinished);
    }
}
