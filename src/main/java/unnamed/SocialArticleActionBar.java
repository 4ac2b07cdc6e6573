/*
 * Variant of the article bar with like and comment buttons, shown only in reading mode. It swaps
 * in its own layout and click listener and empties setupViews, so the base reading-list and share
 * wiring is skipped; the reading-list state methods become no-ops. setArticle shows the cached
 * counts at once. For signed-in users it also asks the server for the like state and comment
 * count, with results delivered to callbacks on the main thread. like updates the icon and count
 * before the server replies; revertLike undoes that.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.SocialActivityInfo;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public final class SocialArticleActionBar extends ArticleActionBar {

    StylingImageView likeIcon;
    TextView likeCount;
    StylingImageView commentIcon;
    TextView commentCount;

    static void openComments(SocialArticleActionBar bar) {
        ArticleCommentsFragment.show(bar.article);
    }

    /**
     * Restores the unliked look and shows the stored count without the optimistic +1; like has
     * already made sure activity info exists.
     */
    static void revertLike(SocialArticleActionBar bar) {
        bar.likeIcon.setSelected(false);
        setCountText(bar.likeCount, bar.article.getActivityInfo().getNum());
    }

    public SocialArticleActionBar(Context context) {
        // The super constructor has already built an ActionClickListener through
        // createClickListener; the social layout must also hold the base bar's action_bar,
        // bottom_panel and read_more_button views.
        super(context);

        likeIcon = (StylingImageView) ViewFinder.findView(root, R.id.like_icon);
        likeCount = (TextView) ViewFinder.findView(root, R.id.like_count);
        commentIcon = (StylingImageView) ViewFinder.findView(root, R.id.comment_icon);
        commentCount = (TextView) ViewFinder.findView(root, R.id.comment_count);

        root.findViewById(R.id.like_button).setOnClickListener(clickListener);
        root.findViewById(R.id.comment_button).setOnClickListener(clickListener);
    }

    @Override
    public final void setArticle(Article article) {
        super.setArticle(article);

        // Missing activity info shows 0 likes.
        setCountText(likeCount, article.getActivityInfo() == null ? 0 : article.getActivityInfo().getNum());
        setCountText(commentCount, article.getCommentNum());

        // Both icons are reset so the previous article's state does not linger until the server
        // replies.
        likeIcon.setSelected(false);
        commentIcon.setSelected(false);

        DashboardService.getInstance();
        if (DashboardService.isSignedIn()) {
            SocialRepository socialRepository = DashboardService.getInstance().newsBarRepo;
            Article current = this.article;
            Observable socialRequest = socialRepository.api.hasRecommended(socialRepository.getCommonParams(),
                    socialRepository.getAuthHeaders(),
                    NewsFeedStore.getNfaId(), current.getNewsEntryId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            socialRequest.subscribe(new ErrorHandlingSubscriber(new ArticleSocialCallback(this, article)));

            CommentRepository commentRepository = DashboardService.getInstance().newsFeedApi;
            commentRepository.api.getCommentNum(commentRepository.getBaseParams(),
                    CommentRepository.getUserId(),
                    commentRepository.getHeaders(),
                    new NewsRefList(article)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new FirstItemMapper(commentRepository)).onErrorReturn(new ErrorMapper(commentRepository)).subscribe(new ArticleCountCallback(this, article), new CommentCountErrorIgnorer(this));
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.social_article_action_bar;
    }

    @Override
    protected final View.OnClickListener createClickListener() {
        return new ActionClickListener(this);
    }

    @Override
    protected final void setupViews(Context context) {
    }

    @Override
    public final boolean shouldShow(boolean isInReadingMode) {
        return isInReadingMode;
    }

    @Override
    protected final void setSelectedState(boolean value) {

    }

    @Override
    public final void showToast() {

    }

    @Override
    protected final boolean isButtonActivated() {
        return false;
    }

    static void setCountText(TextView view, int count) {
        view.setText(NewsFeedUtils.formatCount(count));
        view.setVisibility(View.VISIBLE);
    }

    static void like(SocialArticleActionBar bar) {
        DashboardService.getInstance();
        if (!DashboardService.isSignedIn()) {
            // Signed-out users get the sign-in overlay instead of a request.
            SignInFragment.showAsOverlay("overlay_login-fragment");
        } else if (!bar.likeIcon.isSelected()) {
            SocialRepository socialRepository = DashboardService.getInstance().newsBarRepo;
            Article current = bar.article;
            // Created empty when missing, so getNum can be read below and in revertLike.
            if (current.getActivityInfo() == null) {
                current.setActivityInfo(new SocialActivityInfo());
            }
            Observable likeRequest = socialRepository.api.ingestActivity(NewsFeedStore.getNfaId(), socialRepository.getCommonParams(),
                    socialRepository.getAuthHeaders(), new RecommendRequest(current.getNewsEntryId())).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).map(new RecommendArticleFunc(socialRepository, current));
            likeRequest.subscribe(new ErrorHandlingSubscriber(new ShowDialogCallback(bar), new ShowResultCallback(bar)));
            // Optimistic update: with 7 stored likes, the icon turns selected and 8 is shown
            // before the request completes.
            bar.likeIcon.setSelected(true);
            setCountText(bar.likeCount, bar.article.getActivityInfo().getNum() + 1);
        }
    }
}
