/*
 * Handles a tap on a video card's details view. It opens a share dialog for the card's current
 * article through the event bus. It also reports a share analytics event with the player's
 * position and the card's content type. Finally it records a timed action for the article captured
 * at bind time, and does nothing if the card has been reset since.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.opera.android.analytics.CustomEvent;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;

final class VideoShareClickListener implements View.OnClickListener {
    final VideoArticleViewHolder holder;
    final Article article;

    VideoShareClickListener(VideoArticleViewHolder holder, Article article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public final void onClick(View v) {
        if (holder.article != null) {
            Article article = holder.article;
            String fallbackUrl = holder.article.getOriginalUrl();
            // The original URL is the fallback when the article has no share URL of its own.
            String shareUrl = article.getShareUrlOrDefault(fallbackUrl);
            String title = holder.article.getTitle();
            Intent i = ShareDialogFragment.createShareIntent(shareUrl, title);
            EventBus.post(new FragmentHolder(ShareDialogFragment.newInstance(
                    i, "fab", holder.article.getNewsEntryId())));
            VideoAnalyticsReporter reporter = holder.shareTracker;
            Article sharedArticle = holder.article;
            int position = holder.playerLayout.getCurrentPosition();
            TabOpenSource contentType = holder.contentType;
            CustomEvent reportShare = VideoAnalyticsReporter.buildEvent(
                    "share", sharedArticle.getNewsEntryId(), position, contentType).build();
            reporter.report(reportShare);
            ArticleRepository repository = ArticleRepository.getInstance();
            // The report uses the article captured at bind time, while sharing uses the holder's
            // current article; each bind makes a new listener, so the two match until the card is
            // reset.
            Article boundArticle = this.article;
            int currentPosition = holder.playerLayout.getCurrentPosition();
            TimeUnit millis = TimeUnit.MILLISECONDS;
            // The action is recorded only when addReportFlag returns true for flag 4.
            if (repository.addReportFlag(boundArticle, 4)) {
                FeedTracker.getInstance().recordTimedAction(boundArticle, currentPosition, millis);
            }
        }
    }
}
