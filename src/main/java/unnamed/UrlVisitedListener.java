/*
 * Handles each visited URL for SearchTracker. It clears the suggestion-match flag, then sends the
 * tag of every search pattern the URL matches. For a non-cached load it also sends page view,
 * compression and Wi-Fi counters.
 */
package unnamed;

import com.opera.android.op.NativeURLVisitListener;

final class UrlVisitedListener extends NativeURLVisitListener {
    final SearchTracker owner;

    UrlVisitedListener(SearchTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void onURLVisited(String url, boolean cached) {
        owner.matchedSearchEngine = false;
        url = UrlUtils.stripWwwPrefix(url);
        int matches = owner.matchPatterns(url, owner.searchPatterns);
        // Needs at least two matching patterns, and visitCounted allows only one such count until
        // a non-cached visit resets it.
        if (matches > 1 && !owner.visitCounted) {
            owner.reporter.sendIntPair(18, 1);
            owner.visitCounted = true;
        }
        if (!cached) {
            owner.visitCounted = false;
            owner.reporter.sendIntPair(6, 1);
            if (AppServices.getSettings().getBoolean("compression")) {
                owner.reporter.sendIntPair(7, 1);
            }
            if (SearchTracker.isWifiConnected()) {
                owner.reporter.sendIntPair(8, 1);
                // A Wi-Fi page view also raises the Wi-Fi flag through sendFlag.
                owner.reporter.sendFlag(true);
            }
        }
    }
}
