/*
 * Holds the feed's ordered list of ImpressionTracker items behind a RecyclerView, reports each
 * item's kind as its view type and builds the matching holder. mergeItems is the main entry and
 * places new items in two passes. The first pass adds a contiguous block announced with one range
 * insert. The second adds deferred items placed by their FetchParams and announced one by one.
 * insertItem and removeTracked share an InsertState and the unannounced counter so each
 * notification index matches what observers already know. Items with the visible flag set are
 * skipped by lookups and removed in bulk by purgeMarked once needsCleanup is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import android.support.v7.widget.RecyclerView;

public class FeedCardAdapter
  extends RecyclerView.Adapter
  implements SpacingCallback
{
  /**
   * purgeMarked removes anything only while this is true, and clears it on every call.
   */
  public boolean needsCleanup;
  /**
   * Adapter positions are indexes into this list; getItem and removal by index walk the linked
   * list.
   */
  public final List<ImpressionTracker> items = new LinkedList<>();
  /**
   * This is passed to InlineRelatedHolder; when it is null, view type 39 gets no holder.
   */
  private final ExpandController callback;
  /**
   * Counts items the current merge's first pass inserted from state.start onward that are not yet
   * announced. removeTracked uses it to translate removal indexes. It is zeroed once the range
   * insert is sent.
   */
  private int unannounced;
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    BaseCardHolder cardHolder = (BaseCardHolder)holder;
    if (!getItem(position).visible) {
      cardHolder.itemView.setAlpha(1.0F);
    }
    cardHolder.bindSection(getItem(position));
  }
  
  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder)
  {
    BaseCardHolder cardHolder = (BaseCardHolder)holder;
    super.onViewRecycled(cardHolder);
    cardHolder.onRefresh();
  }
  
  public FeedCardAdapter(ExpandController callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final int getItemViewType(int position)
  {
    // The kind must be one of the numbers onCreateViewHolder handles, such as those the item
    // factories set; any other value gets no holder.
    return getItem(position).kind;
  }
  
  @Override
  public final int getItemCount()
  {
    return this.items.size();
  }
  
  public final ImpressionTracker getItem(int position)
  {
    return this.items.get(position);
  }
  
  public final void removeItem(ImpressionTracker item)
  {
    // Only the first entry whose visible flag is clear and that shares the item's source is
    // removed; nothing happens when none matches.
    int index = indexOf(item, this.items, 0);
    if (index >= 0) {
      removeAt(index);
    }
  }
  
  private static int indexOf(ImpressionTracker item, List<ImpressionTracker> list)
  {
    return indexOf(item, list, 0);
  }
  
  /** Index of the first item at or after {@code from} that is not flagged and shares the source of {@code item}. */
  static int indexOf(ImpressionTracker item, List<ImpressionTracker> list, int from)
  {
    // A null item or a start index outside the list yields -1; for example, from 3 on a list of
    // size 3 returns -1 at once.
    if (item != null) {
      for (; (from >= 0) && (from < list.size()); from++)
      {
        ImpressionTracker candidate = list.get(from);
        if ((!candidate.visible) && (candidate.isSameSource(item))) {
          return from;
        }
      }
    }
    return -1;
  }
  
  final void purgeMarked()
  {
    if (this.needsCleanup) {
      // Walking backwards keeps the indexes of not-yet-checked items valid, so each
      // notifyItemRemoved index is right when it is sent.
      for (int i = getItemCount() - 1; i >= 0; i--)
      {
        ImpressionTracker item = getItem(i);
        if (item.visible)
        {
          this.items.remove(item);
          notifyItemRemoved(i);
        }
      }
    }
    this.needsCleanup = false;
  }
  
  public final boolean hasItems()
  {
    return getItemCount() > 0;
  }
  
  public final void removeAt(int position)
  {
    this.items.remove(position);
    notifyItemRemoved(position);
  }
  
  /**
   * Merges new items into the list. Items without a placement are inserted right away
   * after the anchor; placed items are inserted afterwards at their computed position.
   */
  public final int mergeItems(List<ImpressionTracker> newItems, int anchor)
  {
    InsertState state = new InsertState((byte)0);
    int start = -1;
    for (ImpressionTracker tracker : newItems)
    {
      FetchParams params = tracker.params;
      // Only the first type-0 item decides the start: its parent's index ends the search, even
      // when that index is -1.
      if (params.type == 0)
      {
        start = indexOf(params.parent, this.items, 0);
        break;
      }
    }
    // The fallback is the last entry whose visible flag is clear, so the block goes after it and
    // before any trailing flagged entries. For example, [A, B, V] with only V flagged starts the
    // block at 2, and an empty or all-flagged list starts it at 0.
    if (start == -1) {
      for (start = this.items.size() - 1; (start >= 0) && (this.items.get(start).visible); start--) {}
    }
    state.start = (start + 1);
    state.position = state.start;
    List<ImpressionTracker> deferred = new LinkedList<>();
    for (ImpressionTracker tracker : newItems)
    {
      FetchParams params = tracker.params;
      boolean insertNow;
      switch (params.type)
      {
      case 1:
        // A type-1 item is kept only if its parent is attached, already listed, deferred earlier
        // in this batch, or present in the batch as a type-0 item. That last check looks only at
        // the first unflagged match in newItems.
        boolean parentKnown = params.parent.attached;
        if (!parentKnown) {
          parentKnown = indexOf(params.parent, this.items) != -1;
        }
        if (!parentKnown) {
          parentKnown = indexOf(params.parent, deferred) != -1;
        }
        if (!parentKnown)
        {
          int parentIndex = indexOf(params.parent, newItems);
          parentKnown = (parentIndex != -1) && (newItems.get(parentIndex).params.type == 0);
        }
        if (parentKnown)
        {
          insertNow = false;
          break;
        }
        // items whose parent is nowhere to be found are dropped
        continue;
      case 2:
      case 3:
        insertNow = false;
        break;
      default:
        insertNow = true;
        break;
      }
      // Immediate items land one after another from state.start without notifications.
      if (insertNow) {
        insertItem(tracker, false, state);
      } else {
        deferred.add(tracker);
      }
    }
    // One range notification covers the whole block, less any of its own items that a later
    // immediate insert removed again.
    if (state.inserted > 0) {
      notifyItemRangeInserted(state.start, state.inserted);
    }
    // Zeroed before the deferred pass, so its removals are notified directly and never counted
    // against the block.
    this.unannounced = 0;
    for (ImpressionTracker tracker : deferred)
    {
      FetchParams params = tracker.params;
      int target = state.start;
      switch (params.type)
      {
      case 1:
        if (params.parent.attached)
        {
          // The anchor argument is used only here: for a type-1 item with an attached parent, the
          // target is the anchor plus the offset.
          target = params.value + anchor;
          break;
        }
        // If the parent is no longer listed, the target stays -1 and the clamp below moves the
        // item to the top.
        target = indexOf(params.parent, this.items);
        if (target != -1) {
          target += params.value;
        }
        break;
      case 2:
        // This is an offset from the block start; for example, start 5 and value 3 give 8, clamped
        // to 6 when the list holds 6 items.
        target += params.value;
        break;
      case 3:
        target = params.value;
        break;
      default:
        break;
      }
      // Type 3 uses its absolute value unclamped and is dropped when it lies beyond the end. Every
      // other type is clamped into 0 to the item count, where the count itself appends.
      if (3 != params.type) {
        target = CompatUtils.clamp(target, 0, getItemCount());
      } else if (target > getItemCount()) {
        continue;
      }
      // A target that lands on a kind-10 item moves one step past it, so the new item goes after
      // it.
      if ((target < getItemCount()) && (getItem(target).kind == 10)) {
        target++;
      }
      state.position = target;
      insertItem(tracker, true, state);
    }
    // Counts items added by both passes, less block items removed again during the first pass;
    // removing items that were listed before does not reduce it.
    return state.inserted;
  }
  
  private void insertItem(ImpressionTracker item, boolean notify, InsertState state)
  {
    boolean insert = true;
    int position = state.position;
    // A listener that returns false vetoes the insert, and nothing is changed or counted.
    if ((item.listener == null) || (item.listener.onItemEvent(this, position)))
    {
      List<Integer> duplicates = new ArrayList<>();
      // Scanning from the end collects duplicate indexes in descending order, so removing them one
      // by one leaves the remaining indexes valid.
      for (int i = getItemCount() - 1; i >= 0; i--)
      {
        ImpressionTracker existing = getItem(i);
        if ((!existing.visible) && (existing.isSameSource(item))) {
          duplicates.add(Integer.valueOf(i));
        }
      }
      // item.position is 1-based. Modes: 1 always inserts, 2 skips on any duplicate, 3 replaces in
      // place, 4 only removes, 5 removes then inserts, 6 keeps the newer item. Mode 0 inserts
      // nothing.
      switch (InsertModeMap.translate[item.position - 1])
      {
      case 1:
        break;
      case 2:
        insert = duplicates.isEmpty();
        break;
      case 3:
        for (Integer index : duplicates)
        {
          int duplicateIndex = index;
          // Every duplicate slot gets this same tracker, so one tracker can occupy several
          // positions; it is inserted anew only when there were no duplicates.
          this.items.set(duplicateIndex, item);
          notifyItemChanged(duplicateIndex);
        }
        insert = duplicates.isEmpty();
        break;
      case 4:
        for (Integer index : duplicates) {
          removeTracked(index.intValue(), state);
        }
        insert = false;
        break;
      case 5:
        for (Integer index : duplicates) {
          removeTracked(index.intValue(), state);
        }
        break;
      case 6:
        insert = true;
        for (Integer index : duplicates)
        {
          int duplicateIndex = index;
          ImpressionTracker existing = this.items.get(duplicateIndex);
          // Only strictly older duplicates are removed. Any other duplicate blocks
          // the insert, yet later lower ones are still removed.
          if ((item.isSameSource(existing)) && (item.source.getTimestamp() > existing.source.getTimestamp()))
          {
            removeTracked(duplicateIndex, state);
            continue;
          }
          insert = false;
        }
        break;
      default:
        insert = false;
        break;
      }
      if (insert)
      {
        // After an insert the cursor moves past it, so consecutive calls keep the batch's order.
        int insertAt = state.position;
        this.items.add(insertAt, item);
        if (notify) {
          notifyItemInserted(insertAt);
        } else {
          this.unannounced += 1;
        }
        state.inserted += 1;
        insertAt++;
        state.position = insertAt;
      }
    }
  }
  
  /** Removes an item and shifts the pending insert positions that lie behind it. */
  private void removeTracked(int index, InsertState state)
  {
    this.items.remove(index);
    // Example: start 4, with two unannounced items at 4 and 5. Removing 5 only lowers both
    // counters. Removing 7 is notified as 5, the index observers know. Removing 2 is notified as 2
    // and also shifts position and start down by one.
    if ((index >= state.start) && (index < state.start + this.unannounced))
    {
      this.unannounced -= 1;
      state.inserted -= 1;
    }
    else
    {
      notifyItemRemoved(index < state.start ? index : index - this.unannounced);
    }
    if (index < state.position) {
      state.position -= 1;
    }
    if (index < state.start) {
      state.start -= 1;
    }
  }
  
  @Override
  public final boolean hasStartSpacing(RecyclerView.ViewHolder holder)
  {
    // Loading, text-link, article-card and inline-related holders get no leading spacing.
    return (!(holder instanceof LoadingHolder)) && (!(holder instanceof TextLinkHolder)) && (!(holder instanceof ArticleCardViewHolder)) && (!(holder instanceof InlineRelatedHolder));
  }
  
  @Override
  public final boolean hasEndSpacing(RecyclerView.ViewHolder holder)
  {
    // Only loading and inline-related holders lose trailing spacing.
    return (!(holder instanceof LoadingHolder)) && (!(holder instanceof InlineRelatedHolder));
  }
  
  public final boolean hasArticle()
  {
    Iterator<ImpressionTracker> iterator = this.items.iterator();
    while (iterator.hasNext()) {
      if ((iterator.next().source instanceof ArticleWrapper)) {
        // Returns true on the first item whose source is an ArticleWrapper; an empty list gives
        // false.
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    BaseCardHolder holder;
    // View types here must match the numbers the item factories and item kinds use; 7 and any
    // unlisted type get no holder.
    switch (viewType)
    {
    case 1:
      holder = new ArticleHolder(inflater.inflate(2130903090, parent, false), new ArticleTextBinder(), null);
      break;
    case 2:
      holder = new BuzzwordCardHolder(inflater.inflate(2130903303, parent, false));
      break;
    case 3:
      holder = new FileSectionHolder(inflater.inflate(2130903303, parent, false));
      break;
    case 4:
      holder = new TwitterShareHolder(inflater.inflate(2130903309, parent, false));
      break;
    case 5:
      holder = new LastSeenHolder(inflater.inflate(2130903296, parent, false));
      break;
    case 6:
      holder = new LoadingHolder(inflater.inflate(2130903308, parent, false));
      break;
    case 8:
      holder = new ArticleHolder(inflater.inflate(2130903329, parent, false), new ArticleTextBinder(), null);
      break;
    case 9:
      holder = new ArticleHolder(inflater.inflate(2130903455, parent, false), new ArticleTextBinder(false, false), null);
      break;
    case 10:
      holder = new PromotedHolder(inflater.inflate(2130903303, parent, false));
      break;
    case 11:
      holder = new ReadingListCardHolder(inflater.inflate(2130903303, parent, false));
      break;
    case 12:
      holder = new TrendingViewHolder(inflater.inflate(2130903303, parent, false));
      break;
    case 13:
      holder = new HeadlineHolder(inflater.inflate(2130903303, parent, false));
      break;
    case 14:
      holder = new RatePromptHolder(inflater.inflate(2130903231, parent, false), this);
      break;
    case 15:
      holder = new LinkCardHolder(inflater.inflate(2130903303, parent, false));
      break;
    case 16:
      // Types 16, 20, 21, 29 and 33 are built without a text binder, the numbers the extended
      // factory and others pick for that variant.
      holder = new ArticleHolder(inflater.inflate(2130903329, parent, false), null, null);
      break;
    case 17:
      holder = new ArticleHolder(inflater.inflate(2130903091, parent, false), new ArticleTextBinder(), null);
      break;
    case 18:
      holder = new SourceCountHolder(inflater.inflate(2130903279, parent, false), new ArticleTextBinder());
      break;
    case 19:
      holder = new ArticleVideoHolder(inflater.inflate(2130903269, parent, false), new ArticleTextBinder());
      break;
    case 20:
      holder = new SourceCountHolder(inflater.inflate(2130903279, parent, false), null);
      break;
    case 21:
      holder = new ArticleVideoHolder(inflater.inflate(2130903269, parent, false), null);
      break;
    case 22:
      holder = new TextLinkHolder(inflater.inflate(2130903307, parent, false));
      break;
    case 23:
      holder = new SingleImageViewHolder(inflater.inflate(2130903451, parent, false));
      break;
    case 24:
      holder = new CarouselViewHolder(inflater.inflate(2130903452, parent, false));
      break;
    case 25:
      holder = new ArticleCardViewHolder(inflater.inflate(2130903084, parent, false), viewType);
      break;
    case 26:
      holder = new ArticleCardViewHolder(inflater.inflate(2130903086, parent, false), viewType);
      break;
    case 27:
      holder = new ArticleCardViewHolder(inflater.inflate(2130903085, parent, false), viewType);
      break;
    case 28:
      holder = new VideoViewHolder(inflater.inflate(2130903474, parent, false), new ArticleTextBinder());
      break;
    case 29:
      holder = new VideoViewHolder(inflater.inflate(2130903474, parent, false), null);
      break;
    case 30:
      holder = new ArticleHolder(inflater.inflate(2130903417, parent, false), new SocialActivityTextBinder(), new CardViewCache());
      break;
    case 31:
      holder = new ArticleHolder(inflater.inflate(2130903425, parent, false), new SocialActivityTextBinder(), new CardViewCache());
      break;
    case 32:
      holder = new ArticleSocialViewHolder(inflater.inflate(2130903430, parent, false), new CardViewCache());
      break;
    case 33:
      holder = new ArticleHolder(inflater.inflate(2130903425, parent, false), null, new CardViewCache());
      break;
    case 34:
      holder = new SocialSourcesViewHolder(inflater.inflate(2130903303, parent, false));
      break;
    case 35:
      holder = new MoreButtonHolder(inflater.inflate(2130903297, parent, false));
      break;
    case 36:
      holder = new SocialSectionHolder(inflater.inflate(2130903304, parent, false));
      break;
    case 37:
      holder = new ActivityFeedViewHolder(inflater.inflate(2130903305, parent, false));
      break;
    case 38:
      holder = new ArticleTitleViewHolder(inflater.inflate(2130903429, parent, false));
      break;
    case 39:
      if (this.callback != null)
      {
        holder = new InlineRelatedHolder(inflater.inflate(2130903226, parent, false), this.callback);
        break;
      }
      // without a callback this view type falls through to no holder
    default:
      holder = null;
      break;
    }
    return holder;
  }
}
