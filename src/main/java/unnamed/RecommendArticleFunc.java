/*
 * Passes a recommend response through unchanged while recording the recommendation on the
 * article's activity info.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.SocialActivityInfo;
import rx.functions.Func1;

public final class RecommendArticleFunc implements Func1 {
    private final Article article;

    public RecommendArticleFunc(SocialRepository repository, Article article) {
        this.article = article;
    }

    @Override
    public final Object call(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        SocialActivityInfo activityInfo = this.article.getActivityInfo();
        // Runs once per emitted response, so one success raises the count by one, e.g. 4 to 5, and
        // sets the kind to recommend.
        activityInfo.setNum(activityInfo.getNum() + 1);
        activityInfo.setKind(SocialActivityInfo.Kind.RECOMMEND);
        return response;
    }
}
