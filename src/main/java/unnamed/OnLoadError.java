/*
 * Error action that hands the comment fetch's Throwable, unchanged, to the waiting subscriber's
 * onError.
 */
package unnamed;

import rx.Subscriber;
import rx.functions.Action1;

final class OnLoadError implements Action1 {
    final ArticleCommentLoader loader;
    final Subscriber subscriber;

    OnLoadError(ArticleCommentLoader loader, Subscriber subscriber) {
        this.loader = loader;
        this.subscriber = subscriber;
    }

    @Override
    public final void call(Object obj) {
        Throwable th = (Throwable) obj;
        this.subscriber.onError(th);
    }
}
