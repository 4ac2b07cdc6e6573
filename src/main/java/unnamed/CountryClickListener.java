/*
 * Handles a tap on a locale row. It stores the row's LocaleSetting as the server selection and
 * logs a news_country analytics event. If the selection actually changed, it posts a feed request
 * for each subscribed category. It then closes the fragment.
 */
package unnamed;

import android.view.View;

final class CountryClickListener implements View.OnClickListener {
    final FeedCountryFragment fragment;

    private CountryClickListener(FeedCountryFragment feedCountryFragment) {
        this.fragment = feedCountryFragment;
    }

    CountryClickListener(FeedCountryFragment feedCountryFragment, byte b) {
        this(feedCountryFragment);
    }

    @Override
    public final void onClick(View view) {
        // Read before the new value is stored, so the comparison below sees the previous
        // selection.
        LocaleSetting serverSelection = AppServices.getSettings().getServerSelection();
        LocaleSetting localeSetting = (LocaleSetting) view.getTag();
        this.fragment.settings.setServerSelection(localeSetting);
        AnalyticsEvent event = AnalyticsEvent.create("news_country").put("type", "user").put("language", localeSetting.getLanguage()).put("country", localeSetting.getCountry());
        AppServices.getAnalytics().onCustomEvent(event.build());
        // Feeds are refreshed only on a real change; tapping the already selected locale just
        // closes the screen.
        if (!serverSelection.equals(localeSetting)) {
            CategoryManager.getInstance();
            for (NewsCategory category2 : CategoryManager.getCategories()) {
                if (category2.isSubscribed()) {
                    EventBus.post(new FeedRequestParams(new FeedKey(category2.getId()), RefreshTrigger.DEFAULT));
                }
            }
        }
        this.fragment.close(false);
    }
}
