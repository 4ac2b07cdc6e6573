// Stand-in for Google Play services' AdvertisingIdClient, under the name the app uses: the device's
// advertising id is deviceInfo, which only a test's own call sets (a device with Play services); while
// it is null there is no advertising id service, so the lookup fails as on a device without Play services.
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AdIdClient {
    public static AdIdInfo deviceInfo;

    public static AdIdInfo getInfo(Context context) throws IOException, AdIdLookupException, AdIdServiceException {
        if (deviceInfo == null) {
            throw new AdIdLookupException(ServiceAvailability.SERVICE_MISSING);
        }
        return deviceInfo;
    }
}
