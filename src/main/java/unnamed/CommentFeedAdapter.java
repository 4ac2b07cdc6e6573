/*
 * RecyclerView adapter for the comment feed. Items, their count and their view types come from a
 * FeedPresenter2 it creates, which reports list changes back through AdapterFeedListener. Each
 * view type maps to a layout and holder class, and every holder gets the shared
 * ArticleActionHandler. Detaching from the RecyclerView tears down the presenter's state.
 */
package unnamed;

import com.opera.android.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.dashboard.newsfeed.data.Article;

final class CommentFeedAdapter extends RecyclerView.Adapter {
    /**
     * One handler is shared by every holder; it reaches the presenter through this adapter's
     * controller field.
     */
    private ItemActionListener itemListener = new ArticleActionHandler(this);
    final FeedPresenter2 controller;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseFeedHolder newHolder = null;
        // Types 1 and 6 share the article layout, and 2 and 7 the comment layout. 1 and 2 get
        // ArticleViewHolder, while 6 and 7 get CommentViewHolder. 3 and 4 are load-more rows tied
        // to the presenter, and 5 is the empty state. Items must report only types 1 to 7.
        switch (viewType) {
            case 1:
                View articleListItem = inflater.inflate(R.layout.list_item_article, parent, false);
                newHolder = new ArticleViewHolder(articleListItem);
                break;
            case 2:
                View commentListItem = inflater.inflate(R.layout.list_item_comment, parent, false);
                newHolder = new ArticleViewHolder(commentListItem);
                break;
            case 3:
                View articleSpinner = inflater.inflate(R.layout.list_item_load_article, parent, false);
                newHolder = new LoadMoreViewHolder(articleSpinner, controller);
                break;
            case 4:
                View commentSpinner = inflater.inflate(R.layout.list_item_load_comment, parent, false);
                newHolder = new ReplyLoadMoreViewHolder(commentSpinner, controller);
                break;
            case 5:
                View likeView = inflater.inflate(R.layout.layout_like_empty, parent, false);
                newHolder = new EmptyStateViewHolder(likeView);
                break;
            case 6:
                View subcommentListItem = inflater.inflate(R.layout.list_item_article, parent, false);
                newHolder = new CommentViewHolder(subcommentListItem);
                break;
            case 7:
                View threadListItem = inflater.inflate(R.layout.list_item_comment, parent, false);
                newHolder = new CommentViewHolder(threadListItem);
                break;
        }
        if (itemListener != null) newHolder.setListener(itemListener);
        return newHolder;
    }

    /**
     * Binding only hands the item over; ArticleViewHolder then attaches its listener and draws.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        ((BaseFeedHolder) recyclerHolder).setItem(getItem(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder recyclerHolder) {
        BaseFeedHolder holder = (BaseFeedHolder) recyclerHolder;
        super.onViewRecycled(holder);
        holder.recycle();
    }

    /**
     * The listener wraps this adapter and is passed in, so the presenter holds it from
     * construction on.
     */
    CommentFeedAdapter(FeedSort sort, CommentRepository repository, Article article) {
        AdapterFeedListener listener = new AdapterFeedListener(this);
        this.controller = new FeedPresenter2(sort, repository, article, listener);
    }

    final <T extends CommentFeedItem> T getItem(int position) {
        return controller.getItem(position);
    }

    @Override
    public int getItemCount() {
        return controller.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an ArticleItem reports type 1 here.
        return controller.getItem(position).getViewType();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Notifications are switched off and the repository observer removed before items are
        // released, so no late update reaches the list during teardown. The presenter's callback
        // is cleared too, so the popup's hide entry stops forwarding.
        controller.notifyEnabled = false;
        controller.repository.removeObserver(controller.observer);
        controller.callback = null;
        // Each item drops its comment observer before the list is cleared. The reset then tells
        // the RecyclerView its rows are gone, and an empty list skips both.
        if (!controller.items.isEmpty()) {
            for (CommentFeedItem item : controller.items) {
                item.release();
            }
            controller.items.clear();
            controller.itemListener.onReset();
        }
        if (controller.subscription != null) {
            controller.subscription.unsubscribe();
        }
    }
}
