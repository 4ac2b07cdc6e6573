/*
 * Binds an article row that shows a source/time line plus like and comment counters. The
 * constructor looks up the five views once. bindSection lets ArticleHolder bind first, then reads
 * the Article from the tracker's wrapped source. Each counter is shown with its icon only when its
 * count is positive, and both are hidden otherwise.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.SocialActivityInfo;

public final class ArticleSocialViewHolder extends ArticleHolder {

    private final StylingImageView commentIcon;
    private final StylingImageView likeIcon;
    private StylingTextView commentCountText;
    private StylingTextView likeCountText;
    private StylingTextView sourceText;

    public ArticleSocialViewHolder(View itemView, CardViewCache viewCache) {
        super(itemView, null, viewCache);

        sourceText = (StylingTextView) ViewFinder.findView(itemView, 2131493143);
        commentCountText = (StylingTextView) ViewFinder.findView(itemView, 2131493140);
        likeCountText = (StylingTextView) ViewFinder.findView(itemView, 2131493138);
        commentIcon = (StylingImageView) ViewFinder.findView(itemView, 2131493139);
        likeIcon = (StylingImageView) ViewFinder.findView(itemView, 2131493137);
    }

    @Override
    public final void bindSection(ImpressionTracker impressionTracker) {
        super.bindSection(impressionTracker);

        // The cast assumes the tracker's source is an ArticleWrapper; any other source throws
        // ClassCastException.
        Article article = ((ArticleWrapper) impressionTracker.source).article;

        // An empty source name is passed, so only what setSourceAndTime derives from the timestamp
        // can fill the text.
        NewsFeedUtils.setSourceAndTime(sourceText, "", article.getTimestamp());

        // Visibility is only raised here, never lowered, so an empty result keeps whatever
        // visibility the view already had.
        if (!TextUtils.isEmpty(sourceText.getText())) sourceText.setVisibility(View.VISIBLE);

        SocialActivityInfo activityInfo = article.getActivityInfo();
        // A null activity info counts as no likes. A count of 0 hides the count and icon, while a
        // count of 12 shows "12" beside the icon.
        if (activityInfo != null && activityInfo.getNum() > 0) {
            likeCountText.setVisibility(View.VISIBLE);
            likeCountText.setText(String.valueOf(activityInfo.getNum()));
            likeIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden counter takes no space on a recycled row
            // that showed a count before.
            likeCountText.setVisibility(View.GONE);
            likeIcon.setVisibility(View.GONE);
        }

        // Same rule as likes: a comment count of 0 or less hides the text and icon together.
        if (article.getCommentNum() > 0) {
            commentCountText.setVisibility(View.VISIBLE);
            commentCountText.setText(String.valueOf(article.getCommentNum()));
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentCountText.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }
    }
}
