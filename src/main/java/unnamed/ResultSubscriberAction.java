/*
 * Hands each emitted ArticleListPage to the repository tracker's applyResponse; any other emitted
 * type fails the cast.
 */
package unnamed;

import rx.functions.Action1;

final class ResultSubscriberAction implements Action1 {
    final ArticleRepository repository;

    ResultSubscriberAction(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call(Object obj) {
        repository.tracker.applyResponse((ArticleListPage) obj);
    }
}
