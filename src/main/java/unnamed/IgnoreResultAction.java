/*
 * Action1 that discards every value passed to it and does nothing with its owning repository.
 */
package unnamed;

import rx.functions.Action1;

public final class IgnoreResultAction implements Action1 {
    final ArticleRepository owner;

    public IgnoreResultAction(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final void call(Object ignored) {
    }
}
