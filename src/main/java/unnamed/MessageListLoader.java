/*
 * Loads pages of dashboard messages for one feed type and keeps them in an observable list. Each
 * load call returns a new FeedLoadTask at once and runs the request on the io scheduler. The
 * result comes back on the main thread to FeedLoadSuccess or FeedLoadError, which edit items and
 * report the task to registered listeners.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public final class MessageListLoader extends ListenerRegistry {
    // The currently loaded items
    ObservableItemList<ListItem> items = new ObservableItemList<>();
    // Pagination cursor
    String nextCursor;
    // The feed type to load
    private NewsfeedTabType type;


    public MessageListLoader(NewsfeedTabType type) {
        this.type = type;
        items = new ObservableItemList<>();
    }

    /**
     * A null placeholder means a full load; a non-null one means a load-more started from that
     * placeholder row.
     */
    final FeedLoadTask load(PlaceholderItem item) {
        FeedLoadTask task = new FeedLoadTask(this);
        // Mark the placeholder as loading while the request runs
        if (item != null) {
            items.setPlaceholderState(ItemStates.LOADING);
        }
        CommentRepository repository = DashboardService.getInstance().newsFeedApi;
        // The cursor is read when the request is built, so a null cursor asks for the first page;
        // only FeedLoadSuccess advances it.
        String nextCursor = this.nextCursor;
        int openType = type.code;

        // Requests 50 messages per page for the feed type's code.
        repository.api
                .getMessageList(repository.getBaseParams(), CommentRepository.getUserId(), 50, nextCursor,
                        openType, repository.getHeaders()
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new FeedLoadSuccess(this, task, item), new FeedLoadError(this, item, task)
                );
        return task;
    }

}
