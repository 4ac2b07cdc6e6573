// Stand-in for Google Play services' GoogleAuthUtil (obfuscated name the app uses): there is no
// Google sign-in service here, so a token request fails as on a device without Play services.
package unnamed;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;

public final class bms {
    public static String a(Context context, Account account, String scope) throws GoogleAuthFailure, IOException {
        throw new PlayServicesException(ServiceAvailability.SERVICE_MISSING, "Google Play services are missing");
    }
}
