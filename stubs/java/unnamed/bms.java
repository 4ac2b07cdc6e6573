// Stand-in for Google Play services' GoogleAuthUtil (obfuscated name the app uses). Google's
// sign-in service is not rebuilt: an account that the device holds (type com.google) gets an
// access token made here for that account; with no such account on the device the request fails
// as on a device without Play services.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public final class bms {
    public static String a(Context context, Account account, String scope) throws GoogleAuthFailure, IOException {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            throw new PlayServicesException(ServiceAvailability.SERVICE_MISSING, "Google Play services are missing");
        }
        if (!Arrays.asList(accounts).contains(account)) {
            throw new GoogleAuthFailure("Unknown account");
        }
        return "ya29." + UUID.nameUUIDFromBytes((account.name + " " + scope).getBytes(StandardCharsets.UTF_8));
    }
}
