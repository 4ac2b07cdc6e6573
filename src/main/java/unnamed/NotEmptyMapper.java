package unnamed;

import java.util.List;

/**
 * True when the list has at least one element.
 */
final class NotEmptyMapper implements iws {
    final ArticleRepository owner;

    NotEmptyMapper(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final Object call(Object value) {
        return !((List) value).isEmpty();
    }
}
