/*
 * Applies a fetched comment count to the article action bar: a non-zero count updates the count
 * text, selects the comment icon when there are replies, and stores the count on the article; a
 * zero count changes nothing.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import rx.functions.Action1;

final class ArticleCountCallback implements Action1 {

    final SocialArticleActionBar owner;
    final Article article;

    ArticleCountCallback(SocialArticleActionBar owner, Article article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public final void call(Object _result) {
        CommentNum result = (CommentNum) _result;
        if (result.getCount() != 0) {
            SocialArticleActionBar.setCountText(owner.commentCount, result.getCount());
            owner.commentIcon.setSelected(result.getReplyNum() > 0);
            article.setCommentNum(result.getCount());
        }
    }
}
