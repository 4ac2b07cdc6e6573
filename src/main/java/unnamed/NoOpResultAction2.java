package unnamed;

import rx.functions.Action1;

final class NoOpResultAction2 implements Action1 {
    final ArticleRepository repository;

    NoOpResultAction2(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call(Object obj) {
    }
}
