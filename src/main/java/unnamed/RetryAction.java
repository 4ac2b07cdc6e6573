package unnamed;

/** Retries a feed that could not load: the presenter asks for its current feed again. */
final class RetryAction implements Runnable {
    final FeedPresenter presenter;

    RetryAction(FeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.postRefreshEvent();
    }
}
