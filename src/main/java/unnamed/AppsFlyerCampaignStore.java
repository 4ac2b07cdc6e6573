package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds AppsFlyer install campaign values, persisted in shared preferences.
 */
public final class AppsFlyerCampaignStore {
    public final Map<String, String> conversionData = new HashMap<>();
    public AppsFlyerConversionListener listener;
    /**
     * Opened at construction, so AppServices must already have a context.
     */
    public final SharedPreferences prefs =
            AppServices.getContext().getSharedPreferences("appsflyer_campaign", Context.MODE_PRIVATE);

    /**
     * Reads preferences, not conversionData; null when the key was never stored.
     */
    public final String get(String key) {
        return prefs.getString(key, null);
    }
}
