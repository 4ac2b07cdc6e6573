/*
 * Error handler for the shared-article request: drops the provider's pendingArticle, so the next
 * reload does not repeat the fetch.
 */
package unnamed;

import rx.functions.Action1;

final class SharedArticleErrorAction implements Action1 {
    final SharedArticleProvider owner;

    SharedArticleErrorAction(SharedArticleProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object object) {
        owner.pendingArticle = null;
    }
}
