/*
 * Tracks whether the current article is in the reading list. checkAvailability looks up the
 * article's original URL; through InstantViewCheckCallback, it stores the found id in articleId
 * and reports presence. listener repeats that check, with the constructor's callback, whenever the
 * reading list changes.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import org.chromium.content_public.browser.WebContents;

public final class InstantViewState {
    public final ReadingListObserver listener = new InstantViewStateListener(this);

    final PageSaver tabs;
    final Listener<Boolean> callback;

    public final PageSaveSink urlChecker;

    public Article article;
    public WebContents webContents;

    public Long articleId;

    public InstantViewState(PageSaveSink urlChecker, PageSaver tabs, Listener<Boolean> callback) {
        this.urlChecker = urlChecker;
        this.tabs = tabs;
        this.callback = callback;
    }

    public final void checkAvailability(Listener<Boolean> callback) {
        if (article != null)
            urlChecker.findIdByUrl(article.getOriginalUrl(), new InstantViewCheckCallback(this, callback));
    }
}
