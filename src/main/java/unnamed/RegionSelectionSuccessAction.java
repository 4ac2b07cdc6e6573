/*
 * Stores the fetched country list, then uses up the one-time discover_selected country and
 * language settings: it reads and removes them and, if there is no server selection yet, matches
 * them case-insensitively against the stored list to set one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import rx.functions.Action1;

final class RegionSelectionSuccessAction implements Action1 {

    final RegionLoader owner;

    RegionSelectionSuccessAction(RegionLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object o) {
        CountryConfig config = (CountryConfig) o;

        NewsFeedStore.setNewsStreamConfigs(config.getCountries());

        String selectedCountry = AppServices.getSettings().getString("discover_selected_country");
        String selectedLanguage = AppServices.getSettings().getString("discover_selected_language");

        SettingsManager settings = AppServices.getSettings();
        // The settings are removed before matching, so the pending choice is used at most once,
        // even when nothing matches.
        settings.remove("discover_selected_country");
        settings.remove("discover_selected_language");

        if (RegionLoader.isEmptyRegion(AppServices.getSettings().getServerSelection()) && !TextUtils.isEmpty(selectedCountry) && !TextUtils.isEmpty(selectedLanguage)) {
            List<LocaleSetting> localeSettingList = NewsFeedStore.getNewsStreamConfigs();

            // A list with a single entry is skipped, so a choice is applied only when there are at
            // least two regions.
            if (localeSettingList.size() > 1) {
                // The loop does not stop at the first match; with duplicate entries, the last
                // match becomes the selection.
                for (LocaleSetting item : localeSettingList) {
                    if (!RegionLoader.isEmptyRegion(item) && item.getCountry() != null && item.getLanguage() != null && selectedCountry.equalsIgnoreCase(item.getCountry().getCode()) && selectedLanguage.equalsIgnoreCase(item.getLanguage().getCode())) {
                        AppServices.getSettings().setServerSelection(item);
                    }
                }
            }
        }
    }
}
