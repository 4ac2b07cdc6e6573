/*
 * Keeps one flat list: a header at subscribedStart (0), the subscribed rows, a second header at
 * unsubscribedStart, then the unsubscribed rows up to index subscribedCount. AppInfo callbacks
 * move single rows between sections and keep the index fields in step. A category update rebuilds
 * everything from CategoryManager. Drags flow from the swipe callback: onItemSwiped marks the
 * start, onItemMove swaps rows within the subscribed bounds, and the idle state either
 * unsubscribes the row or saves the new category order through NewsFeedStore.
 */
package unnamed;

import com.opera.android.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class SubscriptionAdapter extends RecyclerView.Adapter implements CategoryChangeListener, SwipeCallbackDelegate {
  /**
   * Registers with AppInfo for subscription changes before the list is built. The fragment's
   * onDestroyView removes the registration again.
   */
  SubscriptionAdapter(RecyclerView recyclerView) {
    AppInfo.addListener(this);
    this.recyclerView = recyclerView;

    reload();
  }

  /**
   * Does nothing when the mode is unchanged. Otherwise, if a drag is under way, it moves the
   * dragged row from where it is now (dragFrom) back to where the drag began (dragTo). It then
   * rebinds every subscribed row, so toggles and enabled states follow the new mode. For example,
   * subscribedStart 0 and subscribedEnd 3 rebind positions 1 to 3.
   */
  public final void setEditMode(boolean editMode) {
    if (editing == editMode)
      return;
    editing = editMode;

    // If still dragging, stop
    if (dragTo != -1) {
      int to = dragTo;
      int from = dragFrom;

      // Parents are kept from intercepting touches from here until the matching call with false
      // further down.
      recyclerView.requestDisallowInterceptTouchEvent(true);

      if (from != -1 && to != from) {
        TitledItem item = items.remove(from);
        items.add(to, item);
        notifyItemMoved(from, to);
      }
    }

    // Rebind subscribed items for the new mode
    notifyItemRangeChanged(subscribedStart + 1, subscribedEnd - subscribedStart);

    if (editListener != null)
      editListener.onEditModeChanged(editing);

    recyclerView.requestDisallowInterceptTouchEvent(false);

    // Entering edit mode logs a subscription edit event to analytics; leaving edit mode logs
    // nothing.
    if (editing) {
      AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("subscription")
          .put("action", "edit").build());
    }
  }

  /**
   * Only the two header positions are TITLE. Every other row takes its type from AppInfo's current
   * subscription state, not from the section it sits in.
   */
  @Override
  public final int getItemViewType(int position) {
    if (position == subscribedStart || position == unsubscribedStart)
      return SubscriptionItemType.TITLE.ordinal();

    return AppInfo.isSubscribed(getSubscription(getItem(position)))
        ? SubscriptionItemType.SUBSCRIBED_ITEM.ordinal()
        : SubscriptionItemType.UNSUBSCRIBED_ITEM.ordinal();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TitledItem item = getItem(position);
    ((TitledViewHolder) holder).bind(item, editing);
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  /**
   * Title rows get a plain TitledViewHolder. Both subscription types get a SubscriptionViewHolder
   * wired to this adapter's action listener.
   */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (SubscriptionItemType.TITLE.matches(viewType)) {
      return new TitledViewHolder(inflater.inflate(2130903433, parent, false));
    } else {
      return new SubscriptionViewHolder(
          inflater.inflate(2130903434, parent, false), actionListener);
    }
  }

  @Override
  public final boolean isLongPressDragEnabled() {
    return editing;
  }

  /**
   * A row can be dragged only in edit mode, only when its view type is SUBSCRIBED_ITEM, and only
   * when CategoryManager marks its subscription removable.
   */
  @Override
  public final boolean isDraggable(RecyclerView.ViewHolder holder) {
    return editing && SubscriptionItemType.SUBSCRIBED_ITEM.matches(holder.getItemViewType()) &&
        CategoryManager.isRemovable(getSubscription(getItem(holder.getAdapterPosition())));
  }

  /**
   * Moves the row one swap at a time toward toPosition, but stops at the subscribed bounds. Going
   * down it never passes subscribedEnd. For example, with subscribedEnd 4, a move from 2 to 7
   * swaps 2 with 3 and 3 with 4, then stops, so the row lands at 4.
   */
  @Override
  public final boolean onItemMove(int fromPosition, int toPosition) {
    // Records whether the target reaches the second header or beyond. On drop, this sends the row
    // to subscribe() instead of saving a new order.
    swipingUp = toPosition >= unsubscribedStart;

    int i;
    if (fromPosition < toPosition) {
      for (i = fromPosition; i < toPosition; i++) {
        if (i >= subscribedEnd) {
          break;
        }
        Collections.swap(items, i, i + 1);
      }
    } else {
      // Going up the row never passes dragFloor. For example, with dragFloor 3, a move from 5 to 1
      // swaps 5 with 4 and 4 with 3, then breaks, so the row lands at 3.
      for (i = fromPosition; i > toPosition; i--) {
        if (i <= dragFloor) {
          break;
        }
        Collections.swap(items, i, i - 1);
      }
    }

    // Reports the move to where the row actually stopped, which can differ from toPosition, and
    // tracks that index as the current drag position.
    notifyItemMoved(fromPosition, i);
    dragFrom = i;
    return true;
  }

  /**
   * Receives drag state changes from the swipe callback. Drag start remembers the starting
   * position; idle commits the result, but only if the row moved.
   */
  @Override
  public final void onItemSwiped(RecyclerView.ViewHolder holder, int state) {
    if (state == ItemTouchHelper.ACTION_STATE_DRAG) {
      if (!editing)
        setEditMode(true);
      // dragFrom stays -1 until onItemMove runs, so a drag that never moves commits nothing on
      // idle.
      dragTo = holder.getAdapterPosition();
      dragFrom = -1;

    } else if (state == ItemTouchHelper.ACTION_STATE_IDLE) {
      if (editing && dragFrom != -1) {
        if (swipingUp) {
          // The row was dropped on or past the second header. subscribe() calls
          // AppInfo.unsubscribe when the category is selectable.
          subscribe((SubscriptionItem) getItem(dragFrom));
        } else {
          // Update category order in the preferences
          FeedKey subscription = getSubscription(getItem(dragFrom));
          // The new row above decides the stored position. When there is none, because the row is
          // first in its section, the category goes to index 0.
          FeedKey previous = (dragFrom - 1 <= subscribedStart) ? null :
              getSubscription(getItem(dragFrom - 1));

          CategoryManager categoryManager = CategoryManager.getInstance();
          String code = subscription.key;
          String prevCode = (previous == null) ? null : previous.key;

          if (!TextUtils.equals(code, prevCode)) {
            List<NewsCategory> categories = CategoryManager.getCategories();
            int fromIndex = CategoryManager.indexOfCategory(categories, code);

            if (fromIndex != -1) {
              int toIndex = 0;
              if (prevCode != null) {
                toIndex = CategoryManager.indexOfCategory(categories, prevCode);

                // Places the category after its new neighbour when it comes from further back. For
                // example, fromIndex 3 with the neighbour at 0 gives toIndex 1. A forward move
                // keeps the neighbour's own index.
                if (toIndex != -1 && fromIndex > toIndex)
                  ++toIndex;
              }
              // Only a successful move is saved, marked as reordered by the user, and announced to
              // CategoryManager's listeners with both indices.
              if (toIndex != -1 && CategoryManager.moveCategory(categories, fromIndex, toIndex)) {
                NewsFeedStore.setOrderedCategories(categories);
                NewsFeedStore.addUserReorderedCategoryCode(code);

                for (CategoryChangeListener feedView : categoryManager.listeners) {
                  feedView.onFeedProgress(subscription, fromIndex, toIndex);
                }
              }
            }
          }
        }
      }
      // Drag state is cleared on every idle, whether or not anything was committed.
      dragTo = -1;
      dragFrom = -1;
      swipingUp = false;
    }
  }

  /**
   * A category became subscribed. It is taken out of the unsubscribed section if found there, then
   * inserted as the last subscribed row, which pushes the second header one place down.
   */
  @Override
  public final void onFeedEvent(FeedKey feedKey, String name) {
    // The upper bound is exclusive, so subscribedCount + 1 makes the search run through the last
    // index of the list.
    int oldIndex = findIndex(unsubscribedStart, subscribedCount + 1, feedKey);
    if (oldIndex != -1) {
      items.remove(oldIndex);
      --subscribedCount;
    }

    int newIndex = addSubscribedItem(name, feedKey);
    updateDragFloor();

    notifyItemMoved(oldIndex, newIndex);
  }

  /**
   * A category became unsubscribed. It is removed from the subscribed section (first header
   * through subscribedEnd), the later index fields are pulled back by one, and the row is appended
   * at the end of the list.
   */
  @Override
  public final void onFeedRemoved(FeedKey feedKey, String name) {
    int oldIndex = findIndex(subscribedStart, subscribedEnd + 1, feedKey);
    if (oldIndex != -1) {
      items.remove(oldIndex);
      --subscribedEnd;
      --unsubscribedStart;
      --subscribedCount;
    }

    int newIndex = addUnsubscribedItem(name, feedKey);
    updateDragFloor();

    notifyItemMoved(oldIndex, newIndex);
  }

  @Override
  public final void onFeedProgress(FeedKey feedKey, int oldPos, int newPos) {
    // Nothing to do
  }

  /**
   * A full category update first leaves edit mode, which also returns any dragged row to its
   * start, then rebuilds the list.
   */
  @Override
  public final void onFeedsUpdated(List<NewsCategory> categories) {
    if (editing)
      setEditMode(false);
    reload();
  }

  /**
   * Inserts right after the last subscribed row and shifts the second header and the last index by
   * one. It returns the new row's index.
   */
  private int addSubscribedItem(String name, FeedKey feedKey) {
    items.add(++subscribedEnd, new SubscriptionItem(name, feedKey));
    ++unsubscribedStart;
    ++subscribedCount;
    return subscribedEnd;
  }

  /**
   * subscribedCount is the list's last index, so this appends at the end. For example, with
   * [header, row, header] it is 2, and the new row lands at 3.
   */
  private int addUnsubscribedItem(String name, FeedKey feedKey) {
    items.add(++subscribedCount, new SubscriptionItem(name, feedKey));
    return subscribedCount;
  }

  /**
   * Searches from minIndex inclusive to maxIndex exclusive, both clamped to the list, for a row
   * whose FeedKey is equal. It returns -1 when none matches.
   */
  private int findIndex(int minIndex, int maxIndex, FeedKey feedKey) {
    for (int i = Math.max(0, minIndex), e = Math.min(items.size(), maxIndex); i < e; ++i) {
      if (feedKey.equals(getSubscription(items.get(i))))
        return i;
    }
    return -1;
  }

  /**
   * Calls AppInfo.unsubscribe for the item, but only when CategoryManager marks it selectable;
   * otherwise it does nothing.
   */
  static void subscribe(SubscriptionItem item) {
    if (CategoryManager.isSelectable(item.subscription))
      AppInfo.unsubscribe(item.subscription, item.title);
  }

  /**
   * Header rows are plain TitledItems and map to null.
   */
  static FeedKey getSubscription(TitledItem item) {
    return (item instanceof SubscriptionItem) ? ((SubscriptionItem) item).subscription : null;
  }

  final TitledItem getItem(int position) {
    return items.get(position);
  }

  /**
   * Rebuilds from CategoryManager's categories in their stored order. The index fields are reset
   * so the headers sit at 0 and 1, then each category is inserted into its section, keeping the
   * relative order within both sections.
   */
  private void reload() {
    CategoryManager.getInstance();
    List<NewsCategory> categories = CategoryManager.getCategories();
    items.clear();

    items.add(new TitledItem(AppServices.getContext().getString(2131296923)));
    items.add(new TitledItem(AppServices.getContext().getString(R.string.subscription_unsubscribed_title)));
    dragFloor = 0;
    subscribedEnd = subscribedStart = 0;
    subscribedCount = unsubscribedStart = 1;

    for (NewsCategory item : categories) {
      FeedKey subscription = new FeedKey(item.getId());
      if (item.isSubscribed()) {
        addSubscribedItem(item.getName(), subscription);
      } else {
        addUnsubscribedItem(item.getName(), subscription);
      }
    }
    updateDragFloor();

    notifyDataSetChanged();
  }

  /**
   * Finds the first subscribed row that AppInfo reports subscribed and CategoryManager reports
   * removable. dragFloor becomes its index, or subscribedEnd + 1 when there is none, so an upward
   * drag cannot pass above it.
   */
  private void updateDragFloor() {
    int i = subscribedStart + 1;
    for (; i <= subscribedEnd; ++i) {
      FeedKey subscription = getSubscription(getItem(i));
      if (AppInfo.isSubscribed(subscription) && CategoryManager.isRemovable(subscription)) {
        break;
      }
    }
    dragFloor = i;
  }

  private SubscriptionActionListener actionListener = new SubscriptionActionListener(this);
  private List<TitledItem> items = new LinkedList<>();
  private RecyclerView recyclerView;
  /**
   * dragTo is where the current drag began and dragFrom is where the row is now; -1 means no drag,
   * or no move yet.
   */
  private int dragFrom = -1, dragTo = -1;
  private boolean swipingUp;
  /**
   * Layout indices: subscribedStart is the first header (0), subscribedEnd the last subscribed
   * row, unsubscribedStart the second header, and subscribedCount the last index of the list.
   */
  private int subscribedStart, subscribedEnd, unsubscribedStart, subscribedCount, dragFloor;

  boolean editing;
  EditModeListener editListener;
  /**
   * Set by the fragment after construction; used to start a drag when a row is touched in edit
   * mode.
   */
  ItemTouchHelper itemTouchHelper;
}
