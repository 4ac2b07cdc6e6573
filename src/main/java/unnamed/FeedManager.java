/*
 * Builds feed pipelines on demand and keeps one per FeedType. ensureFeed picks the placement ids
 * for a type, makes one TaskProvider per id, and wraps them in a FeedPipeline whose outer listener
 * ignores events.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeedManager {
    /**
     * Filled only by ensureFeed, so a type appears here after its first successful call.
     */
    public final Map<FeedType, FeedPipeline> feedLoaders = new HashMap();
    private final LegacyDeviceCheck legacyCheck;
    private final Context context;

    public FeedManager(Context context, LegacyDeviceCheck legacyCheck) {
        this.context = context;
        this.legacyCheck = legacyCheck;
    }

    public final boolean ensureFeed(FeedType type) {
        // A later call for the same type reuses the existing pipeline instead of building another.
        if (this.feedLoaders.containsKey(type)) return true;

        List<String> pageIds = new ArrayList<>();
        switch (type) {
            case MAIN_FEEDS_BIG:
                pageIds.add("YOUR_APP_ID_PLACEMENT_1");
                pageIds.add("YOUR_APP_ID_PLACEMENT_2");
                pageIds.add("YOUR_APP_ID_PLACEMENT_3");
                pageIds.add("YOUR_APP_ID_PLACEMENT_4");
                pageIds.add("YOUR_APP_ID_PLACEMENT_5");
                pageIds.add("YOUR_APP_ID_PLACEMENT_6");
                break;
            case MAIN_FEEDS_SMALL:
                // The small main feed uses the last three placements of the big one.
                pageIds.add("YOUR_APP_ID_PLACEMENT_4");
                pageIds.add("YOUR_APP_ID_PLACEMENT_5");
                pageIds.add("YOUR_APP_ID_PLACEMENT_6");
                break;
            case CATEGORY:
                pageIds.add("YOUR_APP_ID_PLACEMENT_7");
                pageIds.add("YOUR_APP_ID_PLACEMENT_8");
                pageIds.add("YOUR_APP_ID_PLACEMENT_9");
                break;
        }
        // Reached only for a type with no case above; each of the three current types adds ids.
        if (pageIds.isEmpty()) {
            return false;
        }
        FeedPipeline feedPipeline = new FeedPipeline(createLoaders(this.context, pageIds), new NoOpFeedListener(this), this.context);
        this.feedLoaders.put(type, feedPipeline);
        return true;
    }

    private static List<FeedLoader> createLoaders(Context context, List<String> ids) {
        List<FeedLoader> feedLoaders = new ArrayList<>(ids.size());

        for (String id : ids) {
            // Loader order follows the id order, and that is the order in which FallbackProvider
            // receives them.
            feedLoaders.add(new TaskProvider(context, id));
        }

        return feedLoaders;
    }
}
