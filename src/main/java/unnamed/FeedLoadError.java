/*
 * Handles a failed feed request by marking the list's placeholder as failed for a load-more, then
 * reporting the task as removed, which FeedStateListener treats as the error path.
 */
package unnamed;

import rx.functions.Action1;

final class FeedLoadError implements Action1 {

    final MessageListLoader loader;
    final PlaceholderItem placeholder;
    final FeedLoadTask task;

    FeedLoadError(MessageListLoader loader, PlaceholderItem placeholder,
            FeedLoadTask task) {
        this.loader = loader;
        this.placeholder = placeholder;
        this.task = task;
    }

    @Override
    public final void call(Object o) {
        // A null placeholder comes from loadData's full refresh, so only a page load started from
        // a placeholder row marks it as failed.
        if (placeholder != null) {
            loader.items.setPlaceholderState(ItemStates.FAILED);
        }
        loader.notifyItemRemoved(task);
    }
}
