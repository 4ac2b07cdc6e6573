package unnamed;

/**
 * Error callback for markStatus; failures are ignored.
 */
final class NoopResultAction implements iwo {
    final ArticleRepository owner;

    NoopResultAction(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final void call(Object ignored) {
    }
}
