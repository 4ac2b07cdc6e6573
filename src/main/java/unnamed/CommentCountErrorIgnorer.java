/*
 * Action whose call ignores its argument, leaving the article action bar unchanged.
 */
package unnamed;

import rx.functions.Action1;

final class CommentCountErrorIgnorer implements Action1 {

    final SocialArticleActionBar owner;

    CommentCountErrorIgnorer(SocialArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object _result) {
    }
}
