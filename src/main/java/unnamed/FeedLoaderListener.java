/*
 * Receives a loader's start event and each batch of loaded items.
 */
package unnamed;

import java.util.List;

public interface FeedLoaderListener {
    void onStart();

    void onResult(List<FeedItem> items);
}
