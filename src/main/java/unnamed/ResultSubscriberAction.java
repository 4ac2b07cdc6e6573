package unnamed;

/**
 * Hands each emitted ArticleListPage to the repository's tracker; other types fail the cast.
 */
final class ResultSubscriberAction implements iwo {
    final ArticleRepository repository;

    ResultSubscriberAction(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call_2(Object obj) {
        repository.tracker.trackPage((ArticleListPage) obj);
    }
}
