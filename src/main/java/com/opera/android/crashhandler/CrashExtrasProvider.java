/*
 * Keeps crash-report context in static fields guarded by one shared lock: a crash id, a latest
 * marker, a breadcrumb trail, extra strings by type, a custom key/value pair and a digest repeat
 * count. onCreate sets the per-process ready flag. In that process each read method reads the
 * fields directly. Where ready is false, the same method builds a content URI with a numeric code,
 * and query answers it by calling the same read method and returning a one-column, one-row cursor.
 * buildExtras gathers device, package and build facts into a map for a crash report. init must
 * supply a context before anything queries the provider or builds extras, because both use that
 * static context.
 */
package com.opera.android.crashhandler;

import unnamed.CompatUtils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.opera.android.library_manager.LibraryManager;
import com.opera.android.op.Op;
import com.opera.android.utilities.DisplayUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.DeviceUtils;
import unnamed.LogTimestampFormatter;
import unnamed.SessionMetadata;
import unnamed.SystemInfoMetadata;
import unnamed.TabModel;
import unnamed.TabSelectionReporter;
import unnamed.TabTitleReporter;
import unnamed.TimestampFormatter;
import unnamed.CrashMetadata;

/**
 * Content provider storing and serving crash context data.
 *
 * In the process that created the provider the data is read directly; other processes
 * read it by querying this provider.
 */
public class CrashExtrasProvider extends ContentProvider {
    /** Provider access URI fragments. */
    private static final int CRASH_ID = 1;
    private static final int URL = 2;
    private static final int BREADCRUMBS = 3;
    private static final int EXTRA_CONTENTS = 4;
    private static final int PREVIOUS_VERSION_CODE = 5;
    private static final int CUSTOM_KEY = 6;
    private static final int CUSTOM_VALUE = 7;
    private static final int BRANDING = 8;
    private static final int DISPLAY_INFO = 10;

    /**
     * Guards every mutable static below. getLock hands the same monitor to outside callers.
     */
    private static final Object lock = new Object();
    /**
     * Stays "<unknown>" until setCrashId is called.
     */
    private static String crashId = "<unknown>";
    /**
     * Replaced by setExtra whenever an extra's content changes. It is served under the URL code.
     */
    private static String latestMarker = "<unknown>";
    /**
     * Newest entry first, capped at 20 by addBreadcrumb.
     */
    private static LinkedList<String> breadcrumbs = new LinkedList<String>();
    /**
     * Keyed by extra type. SparseArray keeps keys sorted, so readExtraContents lists extras in
     * ascending type order.
     */
    private static SparseArray<String> extraFiles = new SparseArray<>();
    private static String customKey = "";
    private static String customValue = "";
    public static Object getLock() {return lock;}


    /**
     * Get the custom value for crash handling. See {@link #setCustomData(String, String)}
     * @return The current value of the custom value parameter.
     */
    public static String getCustomValue() { return readCustomValue(); }

    /**
     * Get the custom key for crash handling. See {@link #setCustomData(String, String)}
     * @return The current value of the custom key parameter.
     */
    public static String getCustomKey() { return readCustomKey(); }

    /**
     * Get a comma-separated list of MD5 sums of the primary library file, one per allowed file.
     */
    public static String getLibraryDigests() { return readLibraryDigestList(); }

    /**
     * Get the branding of the app.
     */
    public static String getBranding() { return readBranding(); }

    /**
     * Get the crash_id without any query.
     */
    public static String getCrashIdSanitized() { return stripQuery(readCrashId()); }

    /**
     * Get the latest marker without any query.
     */
    public static String getLatestMarkerSanitized() { return stripQuery(readLatestMarker()); }

    /**
     * Get the available space in the native library directory, or -1.
     */
    public static long getFreeSpace() { return readFreeSpace(); }

    /**
     * Get the stored breadcrumb list.
     */
    public static String getBreadcrumbs() { return readBreadcrumbs(); }
    
    /**
     * How many times the library digest is repeated. It is 1 until setMaxFileCount raises it to 5.
     */
    private static int maxFileCount = 1;
    
    /**
     * Seconds since the epoch, set in onCreate.
     */
    private static long startTime;
    /**
     * Static, so it is true only in the process where onCreate ran. Every other process falls back
     * to provider queries.
     */
    private static boolean ready = false;
    private static Context context;
    
    private static UriMatcher uriMatcher;
    
    /**
     * Each thread gets its own formatter because SimpleDateFormat is not thread-safe.
     */
    private static final ThreadLocal<SimpleDateFormat> isoDateFormat =
            new TimestampFormatter();
    private static final ThreadLocal<SimpleDateFormat> logDateFormat =
            new LogTimestampFormatter();

    public static void init(Context context) {
        // Keeping the application context ties the static field to the app's lifetime rather than
        // to the caller's component.
        CrashExtrasProvider.context = context.getApplicationContext();
    }

    private static String getAuthority(Context context) {
        // Must produce the same authority that onCreate registers, or every query misses.
        return context.getPackageName() + ".crashhandler";
    }
    
    public static void registerProviders(TabModel tabModel) {
        tabModel.addObserver(new TabSelectionReporter());

        tabModel.addTabObserver(new TabTitleReporter());
    }
    
    private static Cursor queryCursor(int type) {
        return context.getContentResolver().query(
                Uri.parse("content://" + getAuthority(context) + "/" + type),
                null,
                null,
                null,
                null);
    }
    
    /**
     * Returns column 0 of the first row, or null when the resolver gives no cursor. Any exception
     * yields "exception"; for example, an unmatched code returns a null cursor, while an empty
     * cursor makes getString throw.
     */
    private static String queryString(int type) {
        String ret = null;

        try {
            Cursor c = queryCursor(type);

            if (c != null) {
                c.moveToFirst();
                ret = c.getString(0);

                c.close();
            }
        } catch (Exception e) {
            ret = "exception";
        }

        return ret;
    }
    
    /**
     * Returns 0 for a null cursor and -2 on any exception. buildExtras reports every negative
     * value as "<unknown>".
     */
    private static int queryPreviousVersionCode() {
        int ret = 0;

        try {
            Cursor cursor = queryCursor(PREVIOUS_VERSION_CODE);

            if (cursor != null) {
                cursor.moveToFirst();
                ret = cursor.getInt(0);

                cursor.close();
            }
        } catch (Exception e) {
            ret = -2;
        }

        return ret;
    }
    
    private static String readCrashId() {
        String ret;

        // Same pattern in every reader: the owning process reads the field under the lock, and
        // others query the provider.
        if (ready) {
            synchronized (lock) {
                ret = crashId;
            }
        } else {
            ret = queryString(CRASH_ID);
        }

        return ret;
    }
    
    private static String readLatestMarker() {
        String ret;

        if (ready) {
            synchronized (lock) {
                ret = latestMarker;
            }
        } else {
            ret = queryString(URL);
        }

        return ret;
    }
    
    private static long readFreeSpace() {
        long ret = -1;

        // Yields -1 when StatFs rejects the native library path with IllegalArgumentException.
        try {
            StatFs stat = new StatFs(DeviceUtils.getNativeLibraryDir(context));
            ret = AppInfo.getAvailableBytes(stat);
        } catch (IllegalArgumentException e) {}

        return ret;
    }
    
    private static String readBreadcrumbs() {
        String ret;

        if (ready) {
            synchronized (lock) {
                // Joins newest first, e.g. breadcrumbs added as a then b become "b <- a".
                ret = TextUtils.join(" <- ", breadcrumbs);
            }
        } else {
            ret = queryString(BREADCRUMBS);
        }

        return ret;
    }
    
    /**
     * Returns the text after the first '=' on the first build.prop line containing
     * "ro.modversion=". It returns "none" if there is no such line or the file cannot be read.
     */
    private static String readModVersion() {
        String modVersion = "none";

        try {
            BufferedReader br = new BufferedReader(new FileReader("/system/build.prop"));
            String line;

            while ((line = br.readLine()) != null) {
                if (line.contains("ro.modversion=")) {
                    modVersion = line.substring(line.indexOf("=") + 1);
                    break;
                }
            }

            br.close();
        } catch (IOException e) {}

        return modVersion;
    }

    private static String readLibraryDigestList() {
        if (!LibraryManager.isInitialized()) {
            return "[library manager not initialized]";
        }

        File primary = LibraryManager.getLibraryFile();

        StringBuilder sb = new StringBuilder(128);

        int max;

        // The count is copied under the lock so the file hashing below runs without holding it.
        synchronized (lock) {
            max = maxFileCount;
        }

        // Hashes the same primary file max times, comma-joined. With max 5 there are five md5Hash
        // entries.
        for (int i = 0; i < max; ++i) {
            if (i > 0) { sb.append(','); }

            sb.append(md5Hash(primary));
        }

        return sb.toString();
    }
    
    private static String readBranding() {
        String ret;

        if (ready) {
            ret = AppInfo.branding;
            // In the owning process a null branding becomes "<unknown>". Queried values pass
            // through as returned.
            if (ret == null) { ret = "<unknown>"; }
        } else {
            ret = queryString(BRANDING);
        }

        return ret;
    }
    
    private static String readExtraContents() {
        String ret;

        if (ready) {
            StringBuilder sb = new StringBuilder();

            synchronized (lock) {
                // Each extra is cut at its query and ends with a newline.
                for (int i = 0; i < extraFiles.size(); ++i) {
                    sb.append(stripQuery(extraFiles.valueAt(i)));
                    sb.append("\n");
                }
            }

            ret = sb.toString();
        } else {
            ret = queryString(EXTRA_CONTENTS);
        }

        return ret;
    }
    
    public static void setExtra(int type, String content) {
        // A null content is ignored and does not remove an existing extra.
        if (content == null) { return; }

        synchronized (lock) {
            String current = extraFiles.get(type);

            extraFiles.put(type, content);

            // The marker moves only when the stored value for this type changes. Setting type 3 to
            // "x" twice updates latestMarker once.
            if (!content.equals(current)) {
                synchronized (lock) {
                    latestMarker = content;
                }
            }
        }
    }

    public static void removeExtra(int type) {
        synchronized (lock) {
            extraFiles.remove(type);
        }
    }
    
    public static String readStoredException() {
        // In the owning process the native call is made only once the library is loaded. Elsewhere
        // it is attempted anyway, and any Throwable, such as a link error, is swallowed. An empty
        // string means no stored exception.
        if (ready) {
            if (LibraryManager.isLibraryLoaded()) {
                String ret = Op.GetStoredException();
                if (ret != null) {
                    return ret;
                }
            }
        } else {
            try {
                String ret = Op.GetStoredException();
                if (ret != null) {
                    return ret;
                }
            } catch (Throwable t) { }
        }

        return "";
    }
    
    private static int readPreviousVersionCode() {
        if (ready) {
            // Returns -1 when settings are not initialized yet.
            if (AppServices.isSettingsInitialized()) {
                return AppServices.getSettings().versionCode;
            } else {
                return -1;
            }
        } else {
            return queryPreviousVersionCode();
        }
    }
    
    public static CrashMetadata buildExtras() {
        HashMap<String, String> map = new HashMap<>();

        // The whole map is built while holding the lock, including the shell command and file
        // reads below.
        synchronized (lock) {
            map.put("ProductID", getProductId());
            map.put("ReleaseChannel", "beta");
            map.put("StartupTime", Long.toString(startTime));

            PackageInfo packageInfo = DeviceUtils.getPackageInfo(context);

            // firstInstallTime is in milliseconds, so this gives seconds. It is 0 when package
            // info is unavailable.
            long installTime = packageInfo == null ? 0 : packageInfo.firstInstallTime / 1000;
            map.put("InstallTime", Long.toString(installTime));
            map.put("BuildID", "20170523017348");
            map.put("ProguardMappingsId", context.getPackageName() + "_armeabi-v7a_" +
                    Integer.toString(readVersionCode()));
            map.put("BreamBuildFolder", "117348-0-7-20_84_139_162_164");
            map.put("Android_OS_Version", Build.VERSION.RELEASE);
            map.put("Android_Manufacturer", Build.MANUFACTURER);
            map.put("Android_Model", Build.MODEL);
            map.put("Android_Version", Integer.toString(Build.VERSION.SDK_INT));
            map.put("Android_CPU_ABI", Build.CPU_ABI);
            map.put("Android_Mod_Version", readModVersion());
            map.put("Android_Package_Name", context.getPackageName());
            map.put("Android_App_Abi", "armeabi-v7a");
            packageInfo = DeviceUtils.getPackageInfo(context);
            map.put("Apk_Install_Time", packageInfo == null ? "<unknown>"
                    : formatDate(packageInfo.firstInstallTime));
            packageInfo = DeviceUtils.getPackageInfo(context);
            map.put("Apk_Update_Time", packageInfo == null ? "<unknown>"
                    : formatDate(packageInfo.lastUpdateTime));

            long bytes = DeviceUtils.getMemoryClassBytes();
            String memClass;
            // Values under 1024 print as bytes. Otherwise exp is the floor of log base 1024: for
            // 201326592 bytes, exp is 2, the value is 192.0 and "KMGTPE".charAt(1) is 'M', giving
            // "192.0 MB".
            if (bytes < 1024) {
                memClass = bytes  + " B";
            } else {
                int exp = (int) (Math.log(bytes) / Math.log(1024));
                memClass = String.format(
                        Locale.US,
                        "%.1f %cB",
                        bytes / Math.pow(1024, exp),
                        "KMGTPE".charAt(exp - 1));
            }

            map.put("Java_Heap_Limit", memClass);
            // Captures the output of ls -l on the native library directory, or a bracketed error
            // message.
            map.put("Lib_Dir_Content", execForOutput(
                    "ls -l " + DeviceUtils.getNativeLibraryDir(context)));
            // Language and country of the default locale, e.g. "en-US".
            map.put("Locales", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());

            int previousVersionCode = readPreviousVersionCode();

            // -1 (settings not ready) and -2 (query failure) become "<unknown>". A 0 from a null
            // cursor is reported as "0".
            map.put("Previous_Version_Code", previousVersionCode < 0 ? "<unknown>"
                    : String.valueOf(previousVersionCode));

            map.put("Version_Code", Integer.toString(readVersionCode()));
            map.put("Version_Name", getVersionName());

            map.put("Distribution_Source", CompatUtils.getSource());
            map.put("Distribution_Medium", CompatUtils.getMedium());
            map.put("Default_Branding", "new_sample_beta");
        }

        return new SystemInfoMetadata(map);
    }

    private static int readVersionCode() {
        // Returns 0 when package info is unavailable.
        PackageInfo packageInfo = DeviceUtils.getPackageInfo(context);

        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    public static CrashMetadata emptyExtras() {
        return new SessionMetadata();
    }

    private static String formatDate(long timestampMs) {
        return isoDateFormat.get().format(new Date(timestampMs));
    }

    /**
     * Returns bracketed text instead of throwing when the file is missing, MD5 is unavailable or
     * reading fails.
     */
    private static String md5Hash(File file) {
        String digestStr;

        if (!file.exists()) {
            digestStr = "[file not found]";
        } else {
            try {
                MessageDigest digester = MessageDigest.getInstance("MD5");
                DigestInputStream dis = new DigestInputStream(new FileInputStream(file), digester);

                try {
                    byte[] buffer = new byte[16 * 1024];
                    // Reading through DigestInputStream feeds every byte into the digester. The 16
                    // KiB buffer itself is discarded.
                    while (dis.read(buffer) != -1) { }

                    digestStr = new BigInteger(1, digester.digest()).toString(16);
                    // BigInteger drops leading zero bytes, so a digest starting 0x0a prints 31 hex
                    // digits and gets one '0' of padding.
                    if (digestStr.length() < 32) {
                        char[] padding = new char[32 - digestStr.length()];
                        Arrays.fill(padding, '0');

                        digestStr = new String(padding) + digestStr;
                    }

                    // Appends the file's modification time in the ISO format.
                    digestStr += " (" + formatDate(file.lastModified()) + ")";
                } finally {
                    dis.close();
                }
            } catch (NoSuchAlgorithmException e) {
                digestStr = "[MD5 not found]";
            } catch (IOException e) {
                digestStr = "[exception: " + e.getMessage() + "]";
            }
        }

        return digestStr;
    }

    public static String getVersionName() {
        PackageInfo packageInfo = DeviceUtils.getPackageInfo(context);

        return packageInfo == null ? "<unknown>" : packageInfo.versionName;
    }

    public static String getProductId() {
        return "SampleBrowser";
    }

    public static String getScreenInfo() {
        // Returns the density in dpi as a string, or "<unknown>" before DisplayUtil is
        // initialized.
        return DisplayUtil.isInitialized() ? "" + DisplayUtil.getDensityDpi() : "<unknown>";
    }

    public static String getLibraryPath() {
        // Returns the md5Hash text of the library file, or a marker while the library manager is
        // not initialized.
        return !LibraryManager.isInitialized() ? "[library manager not initialized]" :
                md5Hash(LibraryManager.getLibraryFile());
    }

    public static int getNetworkType() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);

        // Returns -1 when no telephony service is available.
        if (tm == null) {
            return -1;
        } else {
            return tm.getNetworkType();
        }
    }

    public static void addBreadcrumb(Object origin, String text) {
        synchronized (lock) {
            // At 20 entries the oldest is dropped before the new one is prepended, so the list
            // never exceeds 20.
            if (breadcrumbs.size() == 20) {
                breadcrumbs.removeLast();
            }

            // The hex hash of origin tags each entry by caller. The time uses the log formatter,
            // not the ISO one.
            breadcrumbs.addFirst(Integer.toHexString(origin.hashCode()) + " " + text + " (" +
                    logDateFormat.get().format(new Date(System.currentTimeMillis())) + ")");
        }
    }

    public static void setCustomData(String key, String value) {
        synchronized (lock) {
            customKey = key;
            customValue = value;
        }
    }
    
    public static void setMaxFileCount() {
        synchronized (lock) {
            // Raises the digest repeat count used by readLibraryDigestList to a fixed 5.
            maxFileCount = 5;
        }
    }
    
    public static void setCrashId(String id) {
        synchronized (lock) {
            crashId = id;
        }
    }
    
    private static String readCustomKey() {
        String ret;

        if (ready) {
            synchronized (lock) {
                ret = customKey;
            }
        } else {
            ret = queryString(CUSTOM_KEY);
        }

        return ret;
    }
    
    private static String readCustomValue() {
        String ret;

        if (ready) {
            synchronized (lock) {
                ret = customValue;
            }
        } else {
            ret = queryString(CUSTOM_VALUE);
        }

        return ret;
    }

    /**
     * Runs in the process that hosts the provider, which is what makes direct reads possible
     * there.
     */
    @Override
    public boolean onCreate() {
        ready = true;

        // Startup time is kept in seconds to match InstallTime in buildExtras.
        startTime = System.currentTimeMillis() / 1000;

        String authority = getAuthority(getContext());

        // The no-match code is 0, which no constant uses, so unknown paths fall to the default
        // branch in query.
        uriMatcher = new UriMatcher(0);
        uriMatcher.addURI(authority, Integer.toString(CRASH_ID), CRASH_ID);
        uriMatcher.addURI(authority, Integer.toString(URL), URL);
        uriMatcher.addURI(authority, Integer.toString(BREADCRUMBS), BREADCRUMBS);
        uriMatcher.addURI(authority, Integer.toString(EXTRA_CONTENTS), EXTRA_CONTENTS);
        uriMatcher.addURI(authority, Integer.toString(PREVIOUS_VERSION_CODE), PREVIOUS_VERSION_CODE);
        uriMatcher.addURI(authority, Integer.toString(CUSTOM_KEY), CUSTOM_KEY);
        uriMatcher.addURI(authority, Integer.toString(CUSTOM_VALUE), CUSTOM_VALUE);
        uriMatcher.addURI(authority, Integer.toString(BRANDING), BRANDING);
        uriMatcher.addURI(authority, Integer.toString(DISPLAY_INFO), DISPLAY_INFO);

        // Records provider creation as the first breadcrumb.
        addBreadcrumb(this, "<unknown>");

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String cursor_field = "dummy";
        // One column whose name is not read back; callers read column 0 by index.
        MatrixCursor cursor = new MatrixCursor(new String[]{ cursor_field });

        switch (uriMatcher.match(uri)) {
            case CRASH_ID: {
                cursor.addRow(new String[]{ readCrashId() });
                break;
            }
            case URL: {
                cursor.addRow(new String[]{ readLatestMarker() });
                break;
            }
            case BREADCRUMBS: {
                cursor.addRow(new String[] { readBreadcrumbs() });
                break;
            }
            case EXTRA_CONTENTS: {
                cursor.addRow(new String[] { readExtraContents() });
                break;
            }
            case PREVIOUS_VERSION_CODE: {
                // An Integer row so queryPreviousVersionCode can read it with getInt.
                cursor.addRow(new Integer[] { readPreviousVersionCode() });
                break;
            }
            case CUSTOM_KEY: {
                cursor.addRow(new String[] { readCustomKey() });
                break;
            }
            case CUSTOM_VALUE: {
                cursor.addRow(new String[] { readCustomValue() });
                break;
            }
            case BRANDING: {
                cursor.addRow(new String[] { readBranding() });
                break;
            }
            case DISPLAY_INFO: {
                cursor.addRow(new String[] { AppInfo.getDisplayInfo() });
                break;
            }
            default: {
                // An unrecognized URI returns null, which queryString turns into a null string.
                cursor = null;
            }
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The provider is read-only, so type, insert, delete and update all do nothing.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** Cut the string off after the first '?', dropping any query. */
    private static String stripQuery(String url) {
        // The kept substring includes the '?', so "a/b?x=1" becomes "a/b?".
        int index = url.indexOf("?");

        if (index != -1) {
            url = url.substring(0, index + 1);
        }

        return url;
    }

    private static String execForOutput(String command) {
        String result;

        try {
            // Splits the command on whitespace and runs it without a shell.
            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            try {
                StringBuilder sb = new StringBuilder();

                String line;

                // Collects standard output line by line, each line ending in "\n". An IOException
                // from starting or reading yields a bracketed message.
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }

                result = sb.toString();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            result = "[exception: " + e.getMessage() + "]";
        }

        return result;
    }


}
