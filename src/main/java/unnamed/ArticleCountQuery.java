package unnamed;

import android.database.SQLException;
import rx.Observable;
import rx.Subscriber;

/**
 * Deletes every row of the articles table and emits the deleted count, then completes. An SQLException emits -1 instead, so
 * exactly one value always arrives.
 */
public final class ArticleCountQuery implements Observable.OnSubscribe {
    final ArticleRepository repository;

    public ArticleCountQuery(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(repository.database.delete("articles", null));
        } catch (SQLException e) {
            subscriber.onNext(Integer.valueOf(-1));
        }
        subscriber.onCompleted();
    }
}
