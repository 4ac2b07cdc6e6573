/*
 * Builds video_page analytics events and hands them to the injected TrackingListener. buildEvent
 * fills in the common fields (action, entry id, network mode and origin page), reportLoad adds the
 * load outcome, and report forwards the built event.
 */
package unnamed;

import com.opera.android.analytics.CustomEvent;
import com.opera.android.dashboard.newsfeed.data.Article;

public final class VideoAnalyticsReporter {

    private final TrackingListener analytics;

    public VideoAnalyticsReporter(TrackingListener analytics) {
        this.analytics = analytics;
    }

    public final void reportLoad(Article a, boolean loaded, String reason, TabOpenSource origin) {
        // A duration of -1 keeps the duration field out of load events.
        AnalyticsEvent event = buildEvent("load", a.getNewsEntryId(), -1L, origin).put("loading_state", loaded ? "success" : "fail");
        // A reason is attached only on failure, so success events never carry fail_info.
        if (!loaded && reason != null) {
            event.put("fail_info", reason);
        }
        report(event.build());
    }

    public static AnalyticsEvent buildEvent(String action, String id, long duration, TabOpenSource origin) {
        AnalyticsEvent event = AnalyticsEvent.create("video_page").put("action", action).put("video_entry_id", id).put("net_mode", NewsFeedUtils.getNetworkType().toString()).put("origin", ArticleSourceIds.getPageName(origin));
        // Zero counts as a valid duration and is included; only negative values leave the field
        // out.
        if (duration >= 0) {
            event.put("duration", Long.valueOf(duration));
        }
        return event;
    }

    public final void report(CustomEvent event) {
        this.analytics.onCustomEvent(event);
    }
}
