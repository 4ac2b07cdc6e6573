/*
 * Static helpers that read device and app facts from Android system services: memory class, native
 * library path, package info, locale, network and location country, last known location, the
 * Settings android_id value and connectivity. Many calls reach services through the Context from
 * AppServices.getContext(), while others take a Context argument. The country code tries the
 * telephony network ISO first and falls back to reverse geocoding the network location. Both of
 * those steps swallow failures and return null. The memory class is cached in a static field, and
 * the OperatorInfo getters share a lazily created instance guarded by idLock.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public final class DeviceUtils {
    /**
     * Zero means not yet computed; after the first call it holds the memory class in bytes.
     */
    private static long cachedMemoryClass;

    /**
     * Guards the lazy creation of idProvider in both OperatorInfo getters.
     */
    private static final Object idLock = new Object();

    private static OperatorInfo idProvider;

    public static long getMemoryClassBytes() {
        if (cachedMemoryClass == 0) {
            Context app = AppServices.getContext();
            ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
            // The long cast comes before multiplying, so a class of 2048 or more cannot overflow
            // int; 256 gives 256 * 1024 * 1024 = 268,435,456 bytes.
            long memoryClassBytes = (long)am.getMemoryClass() * 1024L * 1024L;
            cachedMemoryClass = memoryClassBytes;
            return memoryClassBytes;
        } else {
            return cachedMemoryClass;
        }
    }

    public static String getNativeLibraryDir(Context context) {
        // An updated system app, or any non-system app, falls through to ai.nativeLibraryDir.
        ApplicationInfo ai = context.getApplicationInfo();
        // Non-updated system apps load their native libraries from /system/lib.
        return (ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? "/system/lib" : ai.nativeLibraryDir;
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;

        // Returns null when the package manager does not know the context's own package name.
        try {
            PackageManager pm = context.getPackageManager();
            info = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ;
        }

        return info;
    }

    /**
     * Creates the shared OperatorInfo on first use, then returns OperatorInfo.getMcc() while still
     * holding idLock.
     */
    public static String getPrimaryDeviceId() {
        synchronized (idLock) {
            if (idProvider == null) {
                idProvider = new OperatorInfo();
            }
            return OperatorInfo.getMcc();
        }
    }

    /**
     * Same locking as getPrimaryDeviceId, but returns OperatorInfo.getMnc().
     */
    public static String getSecondaryDeviceId() {
        synchronized (idLock) {
            if (idProvider == null) {
                idProvider = new OperatorInfo();
            }
            return OperatorInfo.getMnc();
        }
    }

    /**
     * Never returns null: the result is upper case or empty. Locale.US keeps the case mapping
     * independent of the device locale, so "us" becomes "US". An empty network code triggers the
     * geocoder fallback, and a null from that fallback also ends as an empty string.
     */
    public static String getDeviceCountryCode() {
        String countryCode = getNetworkCountryIso();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getLocationCountryCode();
        }

        return countryCode != null ? countryCode.toUpperCase(Locale.US) : "";
    }

    /**
     * Uses only the network provider, so the result can be null even with permission when that
     * provider has no cached fix.
     */
    public static Location getLastKnownLocation(Context context) {
        // Either fine or coarse permission is enough.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            Context app = AppServices.getContext();
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            return lm.getLastKnownLocation("network");
        } else {
            return null;
        }
    }

    /**
     * Reverse geocodes the network provider's last fix to at most one address. The result stays
     * null on any throwable, such as a refused location permission or a geocoder failure, and also
     * when there is no fix or no address.
     */
    private static String getLocationCountryCode() {
        String countryCode = null;

        try {
            Context app = AppServices.getContext();
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            Location loc = lm.getLastKnownLocation("network");
            if (loc != null) {
                Geocoder reverseGeocoder = new Geocoder(AppServices.getContext(), Locale.getDefault());
                List<Address> addresses = reverseGeocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                if (!addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    countryCode = address.getCountryCode();
                }
            }
        } catch (Throwable e) {
            ;
        }

        return countryCode;
    }

    /**
     * Any failure reading the telephony service yields null instead of an exception.
     */
    private static String getNetworkCountryIso() {
        String networkIso = null;

        try {
            Context app = AppServices.getContext();
            TelephonyManager tm = (TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE);
            networkIso = tm.getNetworkCountryIso();
        } catch (Throwable e) {
            ;
        }

        return networkIso;
    }

    /**
     * Reads the locale from the app's current resource configuration rather than from
     * Locale.getDefault().
     */
    public static Locale getLocale() {
        Context app = AppServices.getContext();
        return app.getResources().getConfiguration().locale;
    }

    public static String getLocaleCountry() {
        return getLocale().getCountry();
    }

    public static String getLocaleLanguage() {
        return getLocale().getLanguage();
    }

    /**
     * Drops the script suffix that Locale.toString appends after "_#", so zh_TW_#Hant becomes
     * zh_TW; an index of 0 or -1 keeps the whole string.
     */
    public static String getLocaleString() {
        Locale locale = getLocale();
        String localeString = locale.toString();
        int index = localeString.indexOf("_#");
        return index > 0 ? localeString.substring(0, index) : localeString;
    }

    public static PackageInfo getCurrentPackageInfo() {
        Context app = AppServices.getContext();
        return getPackageInfo(app);
    }

    private static PackageInfo getPackageInfoByName(String pkg) {
        PackageInfo info = null;

        try {
            Context app = AppServices.getContext();
            PackageManager pm = app.getPackageManager();
            info = pm.getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ;
        }

        return info;
    }

    /**
     * True only when getPackageInfoByName finds the package; a NameNotFoundException maps to
     * false.
     */
    public static boolean isPackageInstalled(String pkg) {
        return getPackageInfoByName(pkg) != null;
    }

    public static String getAndroidId(Context context) {
        ContentResolver cr = context.getContentResolver();
        // Reads the Settings.Secure "android_id" value through the given context's resolver.
        String androidId = Settings.Secure.getString(cr, "android_id");
        return androidId;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; no active network gives false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
