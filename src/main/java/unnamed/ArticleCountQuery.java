package unnamed;

import android.database.SQLException;

/**
 * Emits database.b for the articles table, then completes. An SQLException emits -1 instead, so
 * exactly one value always arrives.
 */
public final class ArticleCountQuery implements iwo {
    final ArticleRepository repository;

    public ArticleCountQuery(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call_2(Object obj) {
        ivv subscriber = (ivv) obj;
        try {
            subscriber.onNext(repository.database.b("articles", null));
        } catch (SQLException e) {
            subscriber.onNext(Integer.valueOf(-1));
        }
        subscriber.onCompleted();
    }
}
