/*
 * Discards any value it receives; the repository passes it as the error handler of its
 * subscriptions.
 */
package unnamed;

import rx.functions.Action1;

final class NoopResultAction implements Action1 {
    final ArticleRepository owner;

    NoopResultAction(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final void call(Object ignored) {
    }
}
