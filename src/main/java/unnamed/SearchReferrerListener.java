/*
 * After a successful load, counts a search made on Google, Yandex or Yahoo through the owner's
 * reporter, skipping a load whose original URL equals the last one seen.
 */
package unnamed;

import java.util.regex.Pattern;

final class SearchReferrerListener extends NoOpTabObserver {
    final SearchTracker owner;

    SearchReferrerListener(SearchTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void onDialogRequested(Tab2 tab, boolean loadSuccess) {
        if (loadSuccess) {
            String url = tab.getOriginalUrl();
            // Only the last original URL is kept, so loads A, A count once but A, B, A count three
            // times.
            if (owner.lastReferrer != null && owner.lastReferrer.equals(url)) {
                return;
            }
            owner.lastReferrer = url;
            url = UrlUtils.stripWwwPrefix(tab.getUrl());
            if (Pattern.compile("((?i)google(\\.([a-z]{2,3})){1,2})\\/.*q=.+").matcher(url).matches()) {
                // Google results carrying client=ms-opera-mobile report 13, other Google results
                // 14; Yandex needs text= (15), Yahoo q= or p= (16).
                if (url.contains("client=ms-opera-mobile")) {
                    owner.reporter.sendIntPair(13, 1);
                } else {
                    owner.reporter.sendIntPair(14, 1);
                }
            } else if (Pattern.compile("((?i)yandex(\\.([a-z]{2,3})){1,2})\\/.*text=.+").matcher(url).matches()) {
                owner.reporter.sendIntPair(15, 1);
            } else if (Pattern.compile("((?i)([a-z0-9]+\\.)*yahoo(\\.([a-z]{2,3})){1,2})\\/.*(q=|p=).+").matcher(url).matches()) {
                owner.reporter.sendIntPair(16, 1);
            }
        }
    }
}
