package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

/**
 * Persisted install time.
 */
public final class InstallTime {
    private static final InstallTime INSTANCE;

    static {
        Context context = AppServices.getContext();
        // Gives the preference keys "persistent.installTime", "persistent.installTime.checksum"
        // and "persistent.installTime.fromStorage"; the storage file is named "install-time".
        PrefKeys key = PrefKeys.forKey("installTime");
        INSTANCE = new InstallTime(new PreferenceTextStore(
                context, ExternalStorage.getInstance(context), "install-time", key));
    }

    /**
     * Get the singleton instance of this class.
     */
    public static InstallTime getInstance() {
        return INSTANCE;
    }

    public PreferenceTextStore persistence;

    private InstallTime(PreferenceTextStore persistence) {
        this.persistence = persistence;
    }

    /** Get the install time record, or an empty record if it is not set. */
    public final InstallTimeRecord getInstallTimeRecord() {
        InstallTimeRecord record = readRecord();
        // Never null; EMPTY has both fields set to 0.
        return record != null ? record : InstallTimeRecord.EMPTY;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Read install time record from persistence. */
    public final InstallTimeRecord readRecord() {
        // read() yields "" when no verified value exists, which maps to null here.
        String json = persistence.read().toString();
        return TextUtils.isEmpty(json) ? null : InstallTimeRecord.parse(json);
    }

    public static long getInstallTime(Context context) {
        PackageInfo packageInfo = DeviceUtils.getPackageInfo(context);
        // 0 when the package info cannot be obtained.
        return packageInfo == null ? 0 : packageInfo.firstInstallTime;
    }

}
