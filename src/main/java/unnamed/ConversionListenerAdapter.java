/*
 * Takes the install conversion data reported by the AppsFlyer SDK and merges it into the store's
 * in-memory map. It then writes each pair to the store's SharedPreferences and passes the data on
 * to the store's listener, if one is set.
 */
package unnamed;

import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/** Keeps the install conversion data the attribution SDK reports and hands it on. */
final class ConversionListenerAdapter implements AppsFlyerConversionListener {
    private final AppsFlyerCampaignStore store;

    ConversionListenerAdapter(AppsFlyerCampaignStore store) {
        this.store = store;
    }

    @Override
    public void onInstallConversionDataLoaded(Map<String, String> data) {
        // New values overwrite keys already present, both in memory and in the preferences.
        store.conversionData.putAll(data);
        SharedPreferences.Editor editor = store.prefs.edit();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply writes asynchronously, so the preferences file may lag behind the in-memory map.
        editor.apply();
        if (store.listener != null) {
            store.listener.onInstallConversionDataLoaded(data);
        }
    }
}
