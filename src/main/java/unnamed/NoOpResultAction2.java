package unnamed;

/**
 * Ignores every emitted value; the repository reference is never read.
 */
final class NoOpResultAction2 implements iwo {
    final ArticleRepository repository;

    NoOpResultAction2(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call_2(Object obj) {
    }
}
