package unnamed;

/**
 * Result callback that discards whatever it receives.
 */
final class NoopResultActionTwo implements iwo {
    final ArticleRepository owner;

    NoopResultActionTwo(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final void call(Object ignored) {
    }
}
