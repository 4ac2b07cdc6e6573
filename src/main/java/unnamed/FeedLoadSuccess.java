/*
 * Applies a successful page of messages to the loader's item list. Messages are turned into list
 * items and merged in one of four ways, chosen by whether the server has more pages and whether
 * the load was a full refresh (null placeholder) or a load-more. After that, the loader's cursor
 * is advanced and listeners are told that the task finished.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Message;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Action1;

final class FeedLoadSuccess implements Action1 {

    final MessageListLoader loader;
    final FeedLoadTask task;
    final PlaceholderItem placeholder;

    FeedLoadSuccess(MessageListLoader loader, FeedLoadTask task,
            PlaceholderItem placeholder) {
        this.loader = loader;
        this.task = task;
        this.placeholder = placeholder;
    }

    @Override
    public final void call(Object o) {
        PagedResponse paged = (PagedResponse) o;
        // A response whose status is not a success is dropped and reported the same way as a
        // failure.
        if (!paged.getOpenType().isSuccess()) {
            loader.notifyItemRemoved(task);
            return;
        }

        List<ListItem> items = new ArrayList<>();
        // Follow messages of type 1 are relabelled as follower messages before validation, and
        // messages that fail isValid are skipped, so a page can add fewer items than it received.
        for (Message msg : (List<Message>) paged.getData()) {
            if (msg.getMessageType() == Message.MessageType.FOLLOW && msg.getType() == 1) {
                msg.setMessageType(Message.MessageType.FOLLOWER);
            }
            if (msg.isValid()) {
                items.add(new FeedMessageItem(msg));
            }
        }
        // With more pages, a refresh replaces the list and appends a new LOADING placeholder,
        // while a load-more appends the items and then calls removePlaceholder.
        if (paged.getPageInfo().isHasMore()) {
            if (placeholder == null) {
                loader.items.clear();
                loader.items.addAll(items);
                PlaceholderItem loading = new PlaceholderItem();
                loading.state = ItemStates.LOADING;
                loader.items.addItem(loading);
            } else {
                loader.items.addAll(items);
                loader.items.removePlaceholder();
            }
        } else {
            // Clear items only if user requested refresh
            if (placeholder == null) {
                loader.items.clear();
            }
            // Finally add the new items to the end of the list
            loader.items.addAll(items);
            loader.items.setPlaceholderState(ItemStates.END);
        }
        // The cursor is stored even on the last page; loadData sets it back to null before a
        // refresh.
        loader.nextCursor = paged.getPageInfo().getNextId();
        // Success is reported as this task being added, which FeedStateListener turns into the
        // loaded state.
        loader.notifyItemAdded(task);
    }
}
