/*
 * Carries out the article bar's actions against an ArticleOverlay, logging each with Link as the
 * source and the default position.
 */
package unnamed;

import android.os.Handler;

import com.opera.android.articles.ArticleOverlay;

import java.util.Collections;

public final class ArticleOverlayActions implements ArticleActions {
    final ArticleOverlay overlay;

    public ArticleOverlayActions(ArticleOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void share() {
        (new Handler()).post(new ShareRunnable(this));
        ArticleLogger.logAction(
                overlay.getVisibleArticle(),
                TabOpenSource.Link,
                ArticleSourceIds.DEFAULT_SOURCE,
                "share_button_pressed"
        );
    }

    @Override
    public final void addOrRemoveReadingList() {
        // A non-null articleId, filled in by the reading-list lookup, means the article is already
        // saved, so the press removes it by id; otherwise the page is saved.
        boolean isInReadingList = ArticleOverlay.getState(overlay).articleId != null;
        ArticleLogger.logAction(
                overlay.getVisibleArticle(),
                TabOpenSource.Link,
                ArticleSourceIds.DEFAULT_SOURCE,
                isInReadingList ? "remove_from_reading_list" : "add_to_reading_list"
        );
        InstantViewState state = ArticleOverlay.getState(overlay);
        if (state.articleId != null) {
            state.urlChecker.deleteItems(Collections.singletonList(state.articleId));
        } else {
            state.tabs.savePageForArticle(state.webContents, state.article);

            NewsFeedStore.markReadingListUpdated();
        }
    }

    @Override
    public final void toggleReadingMode() {
        ArticleOverlay.reloadArticle(overlay, ArticleOverlay.getNativeOverlay(overlay));
    }
}
