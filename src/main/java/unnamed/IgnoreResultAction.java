package unnamed;

/**
 * Result callback that discards whatever it receives.
 */
public final class IgnoreResultAction implements iwo {
    final ArticleRepository owner;

    public IgnoreResultAction(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final void call(Object ignored) {
    }
}
