// Stand-in for Google Play services' AdvertisingIdClient, under the name the app uses: there is
// no advertising id service here, so the lookup fails as on a device without Play services.
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AdIdClient {
    public static AdIdInfo getInfo(Context context) throws IOException, AdIdLookupException, AdIdServiceException {
        throw new AdIdLookupException(ServiceAvailability.SERVICE_MISSING);
    }
}
