/*
 * A click listener that asks the event bus to show a new subscription fragment and then logs two
 * analytics events.
 */
package unnamed;

import android.view.View;

public final class AddSubscriptionClickListener implements View.OnClickListener {
    final FeedPresenter presenter;

    public AddSubscriptionClickListener(FeedPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each click posts a new subscription fragment, then tracks two analytics events.
     */
    @Override public final void onClick(View v) {
        EventBus.post(new FragmentNavigation(new SubscriptionFragment()));
        // The first event records the plus action under subscription; the second records entering
        // the screen, with destination subscription_panel.
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("subscription").put("action", "plus").build());
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("screen_enter").put("destination", "subscription_panel").build());

    }

}
