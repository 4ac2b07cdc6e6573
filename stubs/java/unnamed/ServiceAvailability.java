// Stand-in for Google Play services' availability check as the advertising id code uses it,
// under the name the app uses: there is no advertising id service here, so it answers 1
// (service missing), as a device without Play services does.
package unnamed;

import android.content.Context;

public final class ServiceAvailability {
    public static final int SERVICE_MISSING = 1;

    public static int check(Context context) {
        return SERVICE_MISSING;
    }
}
