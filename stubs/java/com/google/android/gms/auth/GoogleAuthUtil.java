// Stand-in for Google Play services' GoogleAuthUtil. Google's sign-in service is not rebuilt: an
// account that the device holds (type com.google) gets an access token made here for that account;
// with no such account on the device the request fails as on a device without Play services.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public final class GoogleAuthUtil {
    public static String getToken(Context context, Account account, String scope) throws GoogleAuthException, IOException {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            throw new GooglePlayServicesAvailabilityException(ConnectionResult.SERVICE_MISSING, "Google Play services are missing", null);
        }
        if (!Arrays.asList(accounts).contains(account)) {
            throw new GoogleAuthException("Unknown account");
        }
        return "ya29." + UUID.nameUUIDFromBytes((account.name + " " + scope).getBytes(StandardCharsets.UTF_8));
    }
}
