/*
 * Maps an emitted list to its first element; an empty list makes get(0) throw
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.List;
import rx.functions.Func1;

public final class FirstArticleMapper implements Func1 {
    final ArticleRepository repository;

    public FirstArticleMapper(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        return ((List) obj).get(0);
    }
}
