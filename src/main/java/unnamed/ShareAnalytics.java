/*
 * Holds the share dialog's analytics context and builds "share_dialog" events tagged with an
 * action and the origin.
 */
package unnamed;

import android.text.TextUtils;

final class ShareAnalytics {
    final TrackingListener tracker;
    private final String origin;
    private final String newsEntryId;
    /**
     * Set once a target is chosen; ShareDialogFragment.onDestroy then skips its cancel event.
     */
    boolean shared;

    ShareAnalytics(TrackingListener tracker, String origin, String newsEntryId) {
        this.tracker = tracker;
        this.origin = origin;
        this.newsEntryId = newsEntryId;
    }

    final AnalyticsEvent createEvent(String action) {
        AnalyticsEvent event = AnalyticsEvent.create("share_dialog");
        event.put("action", action);
        event.put("origin", this.origin);
        // The news entry id is added only when it is neither null nor empty.
        if (!TextUtils.isEmpty(this.newsEntryId)) {
            event.put("news_entry_id", this.newsEntryId);
        }
        return event;
    }
}
