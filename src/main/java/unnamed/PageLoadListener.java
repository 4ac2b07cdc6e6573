/*
 * Passes the host of each qualifying main-frame page load to the history database behind top-site
 * suggestions.
 */
package unnamed;

import android.net.Uri;
import android.webkit.URLUtil;

public final class PageLoadListener extends NoOpTabObserver {
    final SuggestionRepository repo;

    public PageLoadListener(SuggestionRepository repo) {
        this.repo = repo;
    }

    @Override
    public final void onSecurityStateChanged(Tab2 tab, boolean isLoaded, boolean error, boolean mainFrame, String url) {
        // Returns unless isLoaded and mainFrame are true, error and tab.isPrivate() are false, the
        // URL is http or https, and historyLoader is open.
        if (!isLoaded || error || !mainFrame || tab.isPrivate() || !URLUtil.isNetworkUrl(url) || !repo.historyLoader.isOpen()) {
            return;
        }
        String currentHost = Uri.parse(url).getHost();
        if (currentHost == null) {
            return;
        }
        String articleHost = NewsFeedStore.getArticleDetailHost();
        if (articleHost != null && currentHost.equals(Uri.parse(articleHost).getHost())) {
            return;
        }
        // addWeight is tried first; only a false result records a new visit for the host.
        if (!repo.historyLoader.addWeight(currentHost)) {
            repo.historyLoader.recordVisit(currentHost);
        }
    }
}
