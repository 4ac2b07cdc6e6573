/*
 * Reads integer user settings one key at a time through a content provider query, and derives the
 * search widget flag from one of them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.opera.android.settings.UserSettingsContentProvider;

public final class SettingsReader {
    public Context context;
    public final ContentResolver resolver;

    public SettingsReader(Context context) {
        this.resolver = context.getContentResolver();
        this.context = context;
    }

    /**
     * Returns the first column of the first row. A null cursor or an empty one gives 0. Any cursor
     * that was returned is closed on both paths.
     */
    public final int getIntSetting(String key) {
        Uri buildUri = UserSettingsContentProvider.buildUri(this.context, key, "int");
        Cursor query = this.resolver.query(buildUri, null, null, null, null);
        int value;
        if (query == null || !query.moveToFirst()) {
            value = 0;
            if (query != null) {
                AppInfo.closeQuietly(query);
            }
        } else {
            value = query.getInt(0);
            AppInfo.closeQuietly(query);
        }
        return value;
    }

    public final boolean isSearchWidgetEnabled() {
        // Only a stored 1 counts as enabled; 0, a missing value or any other number reads as off.
        return getIntSetting("enable_search_widget") == 1;
    }
}
