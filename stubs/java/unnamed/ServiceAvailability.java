// Stand-in for Google Play services' availability check as the advertising id code uses it,
// under the name the app uses: it answers 0 (available) on a device with an advertising id
// (AdIdClient.deviceInfo), else 1 (service missing), as a device without Play services does.
package unnamed;

import android.content.Context;

public final class ServiceAvailability {
    public static final int SERVICE_MISSING = 1;

    public static int check(Context context) {
        return AdIdClient.deviceInfo != null ? 0 : SERVICE_MISSING;
    }
}
