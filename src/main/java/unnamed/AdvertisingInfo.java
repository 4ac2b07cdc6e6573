/*
 * Holds the advertising ID and tracking flag as static state, loaded from preferences when the
 * class loads and refreshed by AdvertisingIdTask; startFetch lets only one task run at a time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.concurrent.RejectedExecutionException;

public final class AdvertisingInfo {
    static String advertisingId;
    static boolean limitAdTracking, fetching;

    static {
        SharedPreferences prefs = AppServices.getContext().getSharedPreferences("advertising_pref_store", Context.MODE_PRIVATE);
        advertisingId = prefs.getString("advertising_id", null);
        limitAdTracking = prefs.getBoolean("limit_ad_tracking", false);
    }

    public static String getAdvertisingId() {
        return advertisingId;
    }

    public static boolean isLimitAdTracking() {
        return limitAdTracking;
    }

    public static void startFetch() {
        if (!fetching) {
            fetching = true;
            try {
                new AdvertisingIdTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (RejectedExecutionException ignored) {
                // The flag is reset here because a rejected task never runs onPostExecute, which
                // is what normally clears it.
                fetching = false;
            }
        }
    }
}
