package unnamed;

import rx.functions.Action1;

/**
 * Ignores every emitted value; the repository reference is never read.
 */
final class NoOpResultAction implements Action1 {
    final ArticleRepository repository;

    NoOpResultAction(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call(Object obj) {
    }
}
