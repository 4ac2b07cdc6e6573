/*
 * Keeps the recently closed tabs in a private preferences file as numbered title and URL pairs.
 * The constructor loads them. Callers change tabs directly and then call save, which rewrites the
 * whole file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;

public final class RecentlyClosedTabs {
    public final LinkedList<ClosedTab> tabs = new LinkedList<ClosedTab>();

    private final SharedPreferences prefs;

    public RecentlyClosedTabs(final Context context) {
        prefs = context.getSharedPreferences("recently_closed_tabs", Context.MODE_PRIVATE);
        load();
    }

    private void load() {
        tabs.clear();
        // Only slots 0 to 9 are read, and a slot whose URL is empty or missing is skipped. For
        // example, slots 0 and 2 filled with slot 1 empty give two tabs.
        for (int n = 0; n < 10; ++n) {
            final String titleKey = "recently_closed_tabs_item_title_" + n;
            final String title = prefs.getString(titleKey, "");
            final String url = prefs.getString("recently_closed_tabs_item_url_" + n, "");
            if (!TextUtils.isEmpty(url)) {
                tabs.add(new ClosedTab(title, url));
            }
        }
    }

    public final void save() {
        final SharedPreferences.Editor edit = prefs.edit();
        // Clearing first drops old slots, so the tabs are written back densely from index 0; the
        // two tabs above land in slots 0 and 1.
        edit.clear();
        final Iterator<ClosedTab> iterator = tabs.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            final ClosedTab closedTab = iterator.next();
            edit.putString("recently_closed_tabs_item_title_" + n, closedTab.title);
            edit.putString("recently_closed_tabs_item_url_" + n, closedTab.url);
            ++n;
        }
        edit.apply();
    }
}
