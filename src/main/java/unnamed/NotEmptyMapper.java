/*
 * Filter predicate that passes only non-empty lists, so an empty stored result produces no
 * emission at all.
 */
package unnamed;

import java.util.List;
import rx.functions.Func1;

final class NotEmptyMapper implements Func1 {
    final ArticleRepository owner;

    NotEmptyMapper(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final Object call(Object value) {
        return !((List) value).isEmpty();
    }
}
