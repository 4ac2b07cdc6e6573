package unnamed;

/**
 * Maps any input, including null, to true.
 */
public final class AlwaysTrueMapper implements iws {
    final ArticleRepository owner;

    public AlwaysTrueMapper(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final Object call(Object value) {
        return true;
    }
}
