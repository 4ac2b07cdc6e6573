/*
 * Shares the overlay's visible article: it marks the article's status in the repository, builds a
 * share intent from its URL and title, and posts a ShareDialogFragment holder on the event bus
 * with source fab and the entry id.
 */
package unnamed;

import android.content.Intent;

import com.opera.android.dashboard.newsfeed.data.Article;

final class ShareRunnable implements Runnable {
    final ArticleOverlayActions owner;

    ShareRunnable(ArticleOverlayActions impl) {
        this.owner = impl;
    }

    @Override
    public final void run() {
        Article article = owner.overlay.getVisibleArticle();
        ArticleRepository.getInstance().markStatus(article);
        Intent intent = ShareDialogFragment.createShareIntent(article.getShareUrl(), article.getTitle());
        EventBus.post(
                    new FragmentHolder(ShareDialogFragment.newInstance(intent, "fab", article.getNewsEntryId()))
            );
    }
}
