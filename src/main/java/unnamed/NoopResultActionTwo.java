/*
 * Action1 whose call ignores its argument and returns without side effects, holding its owning
 * repository.
 */
package unnamed;

import rx.functions.Action1;

final class NoopResultActionTwo implements Action1 {
    final ArticleRepository owner;

    NoopResultActionTwo(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final void call(Object ignored) {
    }
}
