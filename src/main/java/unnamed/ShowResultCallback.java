/*
 * Shows the ApiException it receives as an error through NewsFeedUtils and reverts the like state
 * on the article action bar.
 */
package unnamed;

import rx.functions.Action1;

final class ShowResultCallback implements Action1 {

    final SocialArticleActionBar owner;

    ShowResultCallback(SocialArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object _result) {
        ApiException result = (ApiException) _result;
        NewsFeedUtils.showError(owner.likeCount.getContext(), result);
        SocialArticleActionBar.revertLike(owner);
    }
}
