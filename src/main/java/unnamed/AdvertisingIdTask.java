/*
 * Looks up the advertising ID and limit-ad-tracking flag on an AsyncTask worker thread. When the
 * task completes, it copies both values into AdvertisingInfo's static fields and saves them to the
 * advertising_pref_store preferences. It also clears the fetching flag that
 * AdvertisingInfo.startFetch set.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class AdvertisingIdTask extends AsyncTask<Void, Void, Object[]> {
    @Override
    protected final Object[] doInBackground(Void... args) {
        return fetchInfo();
    }

    @Override
    protected final void onPostExecute(Object[] result) {
        // The flag is cleared first so that a later startFetch can launch a new task; fetchInfo
        // always returns two slots with element 1 a Boolean, so both casts hold.
        AdvertisingInfo.fetching = false;
        AdvertisingInfo.advertisingId = (String) result[0];
        AdvertisingInfo.limitAdTracking = (Boolean) result[1];
        AppServices.getContext()
                .getSharedPreferences("advertising_pref_store", Context.MODE_PRIVATE)
                .edit()
                .putString("advertising_id", AdvertisingInfo.advertisingId)
                .putBoolean("limit_ad_tracking", AdvertisingInfo.limitAdTracking)
                .apply();
    }

    private static Object[] fetchInfo() {
        // These defaults are returned unchanged when the check is nonzero or a caught exception
        // occurs, so a failed lookup stores a null ID and false.
        Object[] info = {null, false};
        if (ServiceAvailability.check(AppServices.getContext()) == 0) {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppServices.getContext());
                info[0] = adInfo.getId();
                info[1] = adInfo.isLimitAdTrackingEnabled();
            } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | SecurityException ignored) {}
        }
        return info;
    }
}
