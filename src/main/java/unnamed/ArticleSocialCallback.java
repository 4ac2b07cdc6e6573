/*
 * Applies a fetched recommendation status to the article action bar. A non-zero recommend count
 * updates the like count text, selects the like icon when the user has recommended, and stores the
 * count on the article's activity info.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.SocialActivityInfo;
import rx.functions.Action1;

final class ArticleSocialCallback implements Action1 {

    final SocialArticleActionBar owner;
    final Article article;

    ArticleSocialCallback(SocialArticleActionBar owner, Article article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public final void call(Object _result) {
        BaseResponse<RecommendStatus> response = (BaseResponse<RecommendStatus>) _result;
        if (response.getData().getRecommendCount() != 0) {
            SocialArticleActionBar.setCountText(owner.likeCount,
                    response.getData().getRecommendCount());
            owner.likeIcon.setSelected(response.getData().isHasRecommended());
            // The article may have no activity info yet, so one is created before the count is set
            // on it.
            if (article.getActivityInfo() == null) {
                article.setActivityInfo(new SocialActivityInfo());
            }
            article.getActivityInfo().setNum(
                    response.getData().getRecommendCount());
        }
    }
}
