package unnamed;

final class LogoutErrorHandler implements iwo {
    final NewsFeedAuthManager manager;
    final Runnable onFinished;

    LogoutErrorHandler(NewsFeedAuthManager newsFeedAuthManager, Runnable runnable) {
        this.manager = newsFeedAuthManager;
        this.onFinished = runnable;
    }

    @Override
    public final void call_2(Object obj) {
        // Behaves the same as on success, so callers finish whether or not logout succeeded.
        NewsFeedAuthManager.runIfNotNull(this.onFinished);
    }
}
