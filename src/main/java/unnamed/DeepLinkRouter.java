/*
 * Dispatches a URI string by kind. App-scheme links either open their push/ remainder in a
 * background tab or become a DestinationViewAction, market links go to AppInfo.openUri, and any
 * other URI opens in a new background tab.
 */
package unnamed;

import android.net.Uri;

import com.appboy.Constants;

public class DeepLinkRouter {
    private static final String TAG = String.format("%s.%s", Constants.APPBOY_LOG_TAG_PREFIX,
            DeepLinkRouter.class.getName());

    public static void route(String uri) {
        if (UrlUtils.isAppSchemeUrl(uri)) {
            String destinationName = UrlUtils.stripAppScheme(uri);

            // For an app-scheme link whose stripped part is push/news, only news is opened, in a
            // background tab.
            if (destinationName.startsWith("push/")) {
                destinationName = destinationName.substring("push/".length());
                NewTabAction action = new NewTabAction(destinationName);
                action.background = true;
                action.loggingIdentifier = "com.opera.android.logging_identifier.APP_BOY";
                action.execute();
            } else {
                // Names must match exactly, except the two dashboard prefixes, which must include
                // the question mark; an unknown name leaves this null and the link does nothing.
                DestinationView destinationView = null;

                if (destinationName.equals("bookmarks")) {
                    destinationView = DestinationView.BOOKMARKS;
                } else if (destinationName.equals("history")) {
                    destinationView = DestinationView.HISTORY;
                } else if (destinationName.equals("syncmodule")) {
                    destinationView = DestinationView.SYNC;
                } else if (destinationName.equals("datasavings")) {
                    destinationView = DestinationView.DATASAVINGS;
                } else if (destinationName.equals("dashboard/main_feed")) {
                    destinationView = DestinationView.DASHBOARD_MAIN_FEED;
                } else if (destinationName.startsWith("dashboard/hot_topic?")) {
                    destinationView = DestinationView.DASHBOARD_HOT_TOPIC;
                } else if (destinationName.startsWith("dashboard/article?")) {
                    destinationView = DestinationView.DASHBOARD_ARTICLE;
                }

                if (destinationView != null) {
                    String payload = null;

                    // The payload is everything after the question mark, so dashboard/article?id=7
                    // yields id=7; other destinations pass a null payload.
                    if (destinationName.startsWith("dashboard/hot_topic?")) {
                        payload = destinationName.substring("dashboard/hot_topic?".length());
                    } else if (destinationName.startsWith("dashboard/article?")) {
                        payload = destinationName.substring("dashboard/article?".length());
                    }

                    DestinationViewAction action = new DestinationViewAction(destinationView, payload);
                    AppInfo.register(action);
                }
            }
        } else if (UrlUtils.isMarketUrl(uri)) {
            AppInfo.openUri(AppServices.getContext(), Uri.parse(uri), 0, null);
        } else {
            // URIs that are neither app-scheme nor market open unchanged, with the same background
            // flag and logging identifier as push links.
            NewTabAction action = new NewTabAction(uri);
            action.background = true;
            action.loggingIdentifier = "com.opera.android.logging_identifier.APP_BOY";
            action.execute();
        }
    }
}
