/*
 * Lays out feed slots page by page from a LayoutConfig and hands them out as section items, each
 * tied to the FeedManager pipeline for its FeedType. A FeedCursor keeps the slots and the start of
 * the next page. Refresh drops all slots and restarts at the layout's startIndex; scroll-idle only
 * extends the slots past the scroll index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class FeedSectionLoader extends ArticleItemActions {
  private final FeedManager source;
  private final FeedCursor cursor;

  public FeedSectionLoader(FeedKey section, LayoutConfig layout, FeedManager feeds) {
    super(section);
    this.source = feeds;
    this.cursor = new FeedCursor(new FeedManagerHolder(source), layout);
  }

  @Override
  public final boolean accepts(FeedLoadType requestType) {
    return requestType == FeedLoadType.REFRESH
        || requestType == FeedLoadType.PRELOAD
        || requestType == FeedLoadType.FEED_VIEW_SCROLL_IDLE;
  }

  /**
   * Chooses how far to fill. Refresh and preload kick the pipelines and fill through position 8.
   * Scroll-idle fills through two before the scroll index, never below 0. Whole pages are then
   * appended.
   */
  @Override
  protected final FetchState loadItems(CacheKey cacheKey) {
    int desiredPosition;
    switch (cacheKey.key) {
      case REFRESH: {
        FeedCursor cursor = this.cursor;
        cursor.nextPosition = cursor.layout.startIndex;
        for (int i = 0; i < cursor.items.size(); i++) {
          FeedItemSlot slot = cursor.items.valueAt(i);
          if (slot == null || slot.loaded == null) {
            continue;
          }
          // Each loaded item is refreshed. An item no longer enabled is also taken out of its
          // type's pipeline queue before the slot forgets it.
          slot.loaded.item.refresh();
          boolean orphaned = !slot.loaded.enabled;
          FeedManagerHolder mgr = slot.source;
          if (orphaned) {
            FeedManager manager = mgr.manager;
            FeedItem box = slot.loaded.item;
            FeedType type = slot.loaded.type;
            FeedPipeline pipeline = manager.feedLoaders.get(type);
            if (pipeline != null) {
              pipeline.queue.queue.remove(box);
            }
          }
          slot.loaded = null;
        }
        cursor.items.clear();
        releaseUnusedSources();
        desiredPosition = 8;
        break;
      }
      case PRELOAD:
        releaseUnusedSources();
        desiredPosition = 8;
        break;

      case FEED_VIEW_SCROLL_IDLE:
        desiredPosition = Math.max(0, cacheKey.index - 2);
        break;

      default:
        desiredPosition = 8;
        break;
    }

    FeedCursor cursor = this.cursor;
    List<FeedItemSlot> newFeedSlots = new LinkedList<>();
    // Adds whole pages until the next page start passes the target. With startIndex 0, pageSize 4,
    // offsets {0, 2} and target 8, pages start at 0, 4 and 8. That creates slots 0, 2, 4, 6, 8 and
    // 10 and leaves nextPosition at 12, so a later target of 11 adds nothing.
    while (cursor.nextPosition <= desiredPosition) {
      for (Map.Entry<Integer, FeedType> entry : cursor.layout.offsetTypes.entrySet()) {
        int feedPosition = entry.getKey() + cursor.nextPosition;
        FeedManagerHolder source = cursor.source;
        FeedType type = entry.getValue();
        FeedItemSlot slot = new FeedItemSlot(source, feedPosition, type);
        cursor.items.put(feedPosition, slot);
        newFeedSlots.add(slot);
      }
      cursor.nextPosition += cursor.layout.pageSize;
    }

    return buildResult(newFeedSlots, cacheKey.key);
  }

  /**
   * Each slot becomes a section item with view type 25, 26 or 27 by FeedType (-1 otherwise) and
   * its position as the limit; the fresh count is 0.
   */
  private FetchState buildResult(List<FeedItemSlot> slots, FeedLoadType loadType) {
    List<ImpressionTracker> items = new ArrayList<>(slots.size());
    for (FeedItemSlot slot : slots) {
      ViewSpec spec = new ViewSpec();

      int viewType;
      switch (slot.type) {
        case MAIN_FEEDS_BIG:
          viewType = 25;
          break;
        case MAIN_FEEDS_SMALL:
          viewType = 26;
          break;
        case CATEGORY:
          viewType = 27;
          break;
        default:
          viewType = -1;
          break;
      }
      spec.type = viewType;
      spec.layout = ItemType.SECTION;
      spec.params = FetchParams.byLimit(slot.index);
      spec.presenter = new TopicFilteredItem(this, slot);

      items.add(spec.build());
    }

    return new FetchState(loadType, items, 0);
  }

  /**
   * For each distinct FeedType in the layout that ensureFeed accepts, starts that pipeline's
   * loader when its queue is empty.
   */
  private void releaseUnusedSources() {
    for (FeedType type : new HashSet<>(this.cursor.layout.offsetTypes.values())) {
      FeedManager manager = this.source;
      if (manager.ensureFeed(type)) {
        FeedPipeline pipeline = manager.feedLoaders.get(type);
        if (pipeline.queue.queue.isEmpty()) {
          pipeline.loader.load();
        }
      }
    }
  }
}
