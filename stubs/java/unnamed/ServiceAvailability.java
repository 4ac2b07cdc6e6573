// Stand-in for Google Play services' availability check as the advertising id code uses it,
// under the name the app uses: it answers 0 (available) on a device with an advertising id
// (AdvertisingIdClient.deviceInfo), else 1 (service missing), as a device without Play services does.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;

public final class ServiceAvailability {
    public static int check(Context context) {
        return AdvertisingIdClient.deviceInfo != null ? 0 : ConnectionResult.SERVICE_MISSING;
    }
}
