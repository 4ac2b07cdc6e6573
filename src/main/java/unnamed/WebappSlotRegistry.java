package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which web app runs in which of the ten WebappActivityN slots, with the time each slot was last
 * given; a web app without a slot takes the one used least recently.
 */
public final class WebappSlotRegistry {
    private static final int SLOTS = 10;
    private static WebappSlotRegistry instance;
    private final SharedPreferences prefs;

    private WebappSlotRegistry(Context context) {
        prefs = context.getSharedPreferences("webapp_slots", Context.MODE_PRIVATE);
    }

    public static synchronized WebappSlotRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new WebappSlotRegistry(context.getApplicationContext());
        }
        return instance;
    }

    public int getSlot(String webappId) {
        int oldest = 0;
        for (int slot = 0; slot < SLOTS; slot++) {
            if (webappId.equals(prefs.getString("id" + slot, null))) {
                return slot;
            }
            if (prefs.getLong("time" + slot, 0) < prefs.getLong("time" + oldest, 0)) {
                oldest = slot;
            }
        }
        return oldest;
    }

    public void assignSlot(int slot, String webappId) {
        prefs.edit().putString("id" + slot, webappId)
                .putLong("time" + slot, System.currentTimeMillis()).apply();
    }
}
