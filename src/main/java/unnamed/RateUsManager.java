package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class RateUsManager {
    private static final RateUsManager INSTANCE = new RateUsManager();
    public final SharedPreferences preferences;
    public boolean pendingShow;
    public int articleCount;
    public int checkCount;
    public boolean allowRefresh;
    public Map<String, Integer> counters;

    public RateUsManager() {
        allowRefresh = true;
        counters = new HashMap<>();
        preferences = AppServices.getContext().getSharedPreferences("rate-us", Context.MODE_PRIVATE);
    }

    public static RateUsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true whenever pendingShow is set, otherwise never once "rated" is stored. PROVIDER
     * loads need the configured days since "lastShown", which counts from 0 if never shown. Other
     * loads need an allowed refresh and a recorded check time at least 14 days old.
     */
    public final boolean shouldShow(FeedLoadType feedLoadType) {
        return pendingShow || (!preferences.getBoolean("rated", false) && (feedLoadType == FeedLoadType.PROVIDER ? System.currentTimeMillis()
                - preferences.getLong("lastShown", 0) >= TimeUnit.DAYS.toMillis(NewsFeedStore.getRateUsDurationDays())
                        : feedLoadType.isRefresh() && allowRefresh && (NewsFeedStore.getRateUsLastCheckTime() != 0 && System.currentTimeMillis()
                                - NewsFeedStore.getRateUsLastCheckTime() >= TimeUnit.DAYS.toMillis(14))));
    }

    public static void showDialog() {
        EventBus.post(new FragmentHolder(new ItemSelectDialog()));
    }
}
