/*
 * SettingVisitor that copies one int value from ContentValues into the provider's preferences,
 * writing and notifying the provider only when it differs from the stored value.
 */
package unnamed;

import android.content.ContentValues;

import com.opera.android.settings.UserSettingsContentProvider;

public final class SettingsValueWriter implements SettingVisitor {
    final UserSettingsContentProvider provider;
    final ContentValues values;

    public SettingsValueWriter(UserSettingsContentProvider provider, ContentValues values) {
        this.provider = provider;
        this.values = values;
    }

    @Override
    public final int visit(String key) {
        int defaultValue = UserSettingsContentProvider.getDefaults().getInt(key);
        int oldInt = UserSettingsContentProvider.getPreferences(provider).getInt(key, defaultValue);
        // A key missing from values makes getAsInteger return null, and unboxing it throws
        // NullPointerException.
        int newInt = values.getAsInteger(key);
        boolean changed = (oldInt != newInt);

        if (changed) {
            UserSettingsContentProvider.getPreferences(provider).edit().putInt(key, newInt).apply();
            UserSettingsContentProvider.notifySettingChanged(provider, key);
        }
        // 1 for a change and 0 otherwise, so summing the results counts the settings that changed.
        return changed ? 1 : 0;
    }
}
