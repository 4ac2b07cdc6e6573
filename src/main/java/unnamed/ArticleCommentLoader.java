/*
 * Observable source that fetches an article's comments and emits only their total count; on
 * subscribe it asks the repository for the first page, with no start id and both counts 0, and
 * hands the result to OnLoadSuccess or OnLoadError.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import rx.Subscriber;
import rx.functions.Action1;
import rx.Observable;

public final class ArticleCommentLoader implements Observable.OnSubscribe {
    final CommentRepository repository;
    final Article article;

    public ArticleCommentLoader(CommentRepository repository, Article article) {
        this.repository = repository;
        this.article = article;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        this.repository.fetchComments(this.article, null, 0, 0).subscribe(new OnLoadSuccess(this, subscriber), new OnLoadError(this, subscriber));
    }
}
