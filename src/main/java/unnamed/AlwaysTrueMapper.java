/*
 * Func1 that returns true for every input value, whatever it is, keeping its owning repository.
 */
package unnamed;

import rx.functions.Func1;

public final class AlwaysTrueMapper implements Func1 {
    final ArticleRepository owner;

    public AlwaysTrueMapper(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final Object call(Object value) {
        return true;
    }
}
