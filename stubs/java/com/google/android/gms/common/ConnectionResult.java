// Stand-in for Google Play services' ConnectionResult: the status code of a missing Play services.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SERVICE_MISSING = 1;
}
