package unnamed;

/**
 * Ignores every emitted value; the repository reference is never read.
 */
final class NoOpResultAction implements iwo {
    final ArticleRepository repository;

    NoOpResultAction(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call_2(Object obj) {
    }
}
