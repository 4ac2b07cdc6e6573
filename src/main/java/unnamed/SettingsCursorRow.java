/*
 * SettingVisitor that appends each visited setting's current int value to a MatrixCursor as a new
 * single-column row.
 */
package unnamed;

import android.database.MatrixCursor;

import com.opera.android.settings.UserSettingsContentProvider;

public final class SettingsCursorRow implements SettingVisitor {
    final UserSettingsContentProvider provider;
    final MatrixCursor cursor;

    public SettingsCursorRow(UserSettingsContentProvider provider, MatrixCursor cursor) {
        this.provider = provider;
        this.cursor = cursor;
    }

    @Override
    public final int visit(String key) {
        // The provider's defaults supply the value when the preferences hold none; the returned 1
        // is the number of rows added.
        int defaultValue = UserSettingsContentProvider.getDefaults().getInt(key);
        int value = UserSettingsContentProvider.getPreferences(provider).getInt(key, defaultValue);
        cursor.newRow().add(value);
        return 1;
    }
}
