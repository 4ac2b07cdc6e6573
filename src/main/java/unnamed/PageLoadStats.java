/*
 * Lazily created singleton that counts PageLoadEvent occurrences in memory. Each new count is also
 * written through editor under the event's name.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PageLoadStats {
    public static PageLoadStats getInstance() {
        if (instance == null)
            instance = new PageLoadStats();
        return instance;
    }

    public void recordEvent(PageLoadEvent event) {
        // The count is incremented in memory first, and that new value is what gets stored and
        // applied.
        counts[PageLoadEvent.getIndex(event)] = 1 + counts[PageLoadEvent.getIndex(event)];
        editor.putInt(event.toString(), counts[PageLoadEvent.getIndex(event)]);
        editor.apply();
    }

    private static PageLoadStats instance;
    public static String statsPrefsName = "stats";
    public SharedPreferences.Editor editor;
    public final int[] counts;

    {
        // The array is sized from PageLoadEvent.nextOrdinal, which counts the constants built, so
        // every event's index falls inside it.
        counts = new int[PageLoadEvent.nextOrdinal];
    }
}
