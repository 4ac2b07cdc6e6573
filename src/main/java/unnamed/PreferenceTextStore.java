/*
 * Reads and writes a string kept in SharedPreferences beside its checksum, with a copy in an
 * external-storage text file holding the value and checksum on two lines. read trusts the
 * preference only when its checksum matches; otherwise it recovers the value from the file, copies
 * it back into preferences flagged as coming from storage, and returns an empty string when
 * neither source is valid. write updates preferences at once and queues the file write on the
 * delegate's executor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Persistent string in preferences, with fallback to external storage.
 */
public final class PreferenceTextStore implements TextStore {
    private final Context context;
    private final ExternalStorage delegate;
    private final String key;

    public final PrefKeys prefKeys;

    /**
     * Persistent string in preferences, with fallback to external storage.
     * @param pk key names; if its preferences name is null, default preferences are used
     */
    public PreferenceTextStore(Context context, ExternalStorage delegate, String key, PrefKeys pk) {
        this.context = context;
        this.delegate = delegate;
        this.key = key;
        this.prefKeys = pk;
    }

    @Override
    public CharSequence read() {
        SharedPreferences prefs = getPreferences();
        String value = prefs.getString(prefKeys.valueKey, null);
        String checksum = prefs.getString(prefKeys.checksumKey, null);

        // Check the checksum
        if (!checksumMatches(value, checksum)) {
            // An absent, empty or altered preference value is treated the same as no value, so the
            // file fallback runs.
            value = null;
        }

        // Read from storage
        if (value == null) {
            if (!delegate.isExternalStorageAvailable()) {
                value = null;
            } else {
                TextSourceReader source =
                        ExternalStorage.openTextStore(key);
                CharSequence data = ExternalStorage.wrapSafeRead(source).read();
                String[] lines = data.toString().split("\n");
                value = null;

                // The file must hold at least a value line and a matching checksum line; anything
                // after the second line is ignored.
                if (lines.length >= 2 && checksumMatches(lines[0], lines[1])) {
                    value = lines[0];
                }
            }

            if (value != null) {
                persist(value.toString(), true);
            } else {
                // Neither source had a valid value, so callers get an empty string rather than
                // null.
                value = "";
            }
        }

        return value;
    }

    @Override
    public void write(CharSequence value) {
        String valueString = value.toString();
        persist(valueString, false);

        if (delegate.isExternalStorageAvailable()) {
            SafeTextSink storage = new SafeTextSink(
                    ExternalStorage.openTextSink(key));

            // File layout read back by read: value, newline, checksum of the value.
            String text = valueString + "\n" + AppInfo.checksum(valueString);

            delegate.execute(
                    new StorageWriteTask(delegate, storage, text));
        }
    }

    private static boolean checksumMatches(String value, String checksum) {
        // Empty values never match, so an empty string is never accepted from either source.
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(checksum)
                && AppInfo.checksum(value).equals(checksum);
    }

    public SharedPreferences getPreferences() {
        if (prefKeys.prefsName == null) {
            return PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            return context.getSharedPreferences(prefKeys.prefsName, Context.MODE_PRIVATE);
        }
    }

    private void persist(String value, boolean fromStorage) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(prefKeys.valueKey, value);
        editor.putString(prefKeys.checksumKey, AppInfo.checksum(value));

        if (prefKeys.sourceKey != null) {
            editor.putBoolean(prefKeys.sourceKey, fromStorage);
        }

        editor.apply();
    }
}
