/*
 * Success action that reduces a comment-list response to its summary's total count, emitting that
 * one value to the subscriber and then completing it.
 */
package unnamed;

import rx.Subscriber;
import rx.functions.Action1;

final class OnLoadSuccess implements Action1 {
    final ArticleCommentLoader loader;
    final Subscriber subscriber;

    OnLoadSuccess(ArticleCommentLoader loader, Subscriber subscriber) {
        this.loader = loader;
        this.subscriber = subscriber;
    }

    @Override
    public final void call(Object obj) {
        CommentListResponse commentListResponse = (CommentListResponse) obj;
        // Exactly one value is emitted for each response, and onCompleted follows at once.
        this.subscriber.onNext(commentListResponse.getSummary().getTotalNum());
        this.subscriber.onCompleted();
    }
}
