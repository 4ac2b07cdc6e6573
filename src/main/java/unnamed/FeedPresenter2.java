/*
 * Keeps the ordered rows of one article's comment feed for one sort order and reports each change
 * to a CommentFeedListener. loadFeed replaces every row with the first page, or with an empty or
 * error state row. loadReplies and the MoreReplies actions splice later pages in at the position
 * of the loader row that asked for them. The repository observer, registered in the constructor,
 * puts a pending CommentRow into the list when a post starts and swaps it for the posted comment
 * when the post succeeds. Inserts are reported by index only once notifyEnabled is true, which the
 * first replaceItems sets, and are reported as a reset before that.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class FeedPresenter2 {

    private static final String TAG = FeedPresenter2.class.getSimpleName();

    final FeedSort feedType;
    /**
     * Source of the request numbers that loadFeed and loadReplies return.
     */
    final Random random = new Random();

    /**
     * Total comment count from the summary of the last first-page response; reply pages and new
     * posts do not update it.
     */
    int total;

    final Article article;
    /**
     * callback, positionCallback and pagingView may stay null; every use checks for null before
     * calling.
     */
    FeedLoadCallback callback;
    final CommentFeedListener itemListener;
    PositionCallback positionCallback;

    FeedRequestDoneCallback pagingView;

    /**
     * Index-based notifications are sent only while this is {@code true}.
     */
    boolean notifyEnabled;

    /**
     * Holds the first-page load while it is in flight; both of its result callbacks set it back to
     * null.
     */
    Subscription subscription;

    final CommentRepository repository;

    /**
     * Rows in display order; because this is a LinkedList, get(index) walks the list.
     */
    final List<CommentFeedItem> items = new LinkedList<>();

    FeedPresenter2(FeedSort sortBy, CommentRepository repository, Article article,
                   CommentFeedListener listener) {
        this.feedType = sortBy;
        this.repository = repository;
        this.article = article;
        this.itemListener = listener;
        // observer is a field initializer, which runs before this constructor body, so it is
        // already set when it is registered here.
        this.repository.addObserver(observer);
    }


    /**
     * Counts every row it passes until an ArticleItem whose source equals the comment; with no
     * match the count reaches size, which becomes -1. E.g. rows [CommentRow, ArticleItem A,
     * ArticleItem B] give 2 for B, and 3, so -1, for an unknown comment.
     */
    private int indexOfComment(Comment item) {
        int position = 0;
        for (CommentFeedItem feedItem: items) {
            if (feedItem instanceof ArticleItem) {
                ArticleItem articleItem = (ArticleItem) feedItem;
                if (articleItem.source.equals(item)) {
                    break;
                }
            }
            position++;
        }
        return position >= items.size() ? -1 : position;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Unchecked cast: the caller's target type decides, and a mismatch throws ClassCastException
     * where the result is assigned.
     */
    public <T extends CommentFeedItem> T getItem(int index) {
        return (T) items.get(index);
    }

    /**
     * Adds a new item to the data set.
     * @param index the index
     * @param item the item
     */
    private void insertItem(int index, CommentFeedItem item) {
        insertItems(index, Collections.singletonList(item));
    }

    /**
     * Adds a data set of items.
     * @param index the index
     * @param items the items
     */
    void insertItems(int index, Collection<? extends CommentFeedItem> items) {
        // An empty collection changes nothing and sends nothing. Until the first replaceItems
        // finishes, notifyEnabled is still false, so inserts are reported as a reset.
        if (!items.isEmpty()) {
            this.items.addAll(index, items);
            if (notifyEnabled) {
                itemListener.onItemsAdded(index, items);
            } else {
                itemListener.onReset();
            }
        }
    }

    /**
     * Replaces all items of the data set with the given one.
     * @param item the item
     */
    private void appendItem(CommentFeedItem item) {
        replaceItems(Collections.singletonList(item));
    }

    /**
     * Replaces all existing items of the data set with items provided as param <code>newItems</code>.
     * @param newItems the items
     */
    private void replaceItems(List<CommentFeedItem> newItems) {
        // Turning notifications off makes the refill below report one onReset instead of an
        // indexed insert; callers in this class always pass at least one row, so the reset is
        // always sent.
        notifyEnabled = false;
        items.clear();
        insertItems(items.size(), newItems);
        notifyEnabled = true;
    }

    /**
     * The index must lie in 0..size-1, or the list throws before anything is reported.
     */
    void removeItem(int index) {
        items.remove(index);
        itemListener.onItemRemoved(index);
    }

    CommentObserver observer = new CommentObserver() {

        @Override
        public void onPostStarted(CommentPost section) {
            onSectionAdded(section);
        }

        @Override
        public void onPostFailed(CommentPost section) {
            // do nothing
        }

        @Override
        public void onPostSucceeded(CommentPost section, Comment reply) {
            // Finds the pending CommentRow for this post by identity; if none is found, index
            // reaches the item count and nothing is removed.
            int index = 0;
            for (CommentFeedItem feedItem: items) {
                if (feedItem instanceof CommentRow) {
                    CommentRow commentRow = (CommentRow) feedItem;
                    if (commentRow.comment == section) {
                        break;
                    }
                }
                index++;
            }
            if (index < getItemCount()) {
                removeItem(index);
            }
            // A reply goes directly under its parent row, e.g. parent at 4 puts it at 5, above
            // older replies, and it is also added to the parent comment's replies; a top-level
            // comment goes to the top.
            if (section.hasComment()) {
                int position = indexOfComment(section.comment);
                if (position >= 0) {
                    ArticleItem item = getItem(position);
                    NestedCommentItem newItem = new NestedCommentItem(repository, reply, article, item);
                    insertItem(position + 1, newItem);
                    item.source.addReply(newItem.source);
                }
            } else {
                ArticleItem newItem = new ArticleItem(repository, reply, article);
                insertItem(0, newItem);
            }
        }

        public void onSectionAdded(CommentPost section) {
            // Under the HOT sort only replies get a pending row; new top-level posts are skipped.
            if (feedType != FeedSort.HOT || section.hasComment()) {
                CommentRow commentRow = new CommentRow(section, CommentRepository.buildUserInfo());
                if (items.size() == 1 && items.get(0) instanceof EmptyStateItem) {
                    // the empty state is the only item, replace it
                    appendItem(commentRow);
                } else if (section.hasComment()) {
                    // reply to the parent comment needs to be inserted just under it
                    int position = indexOfComment(section.comment);
                    // If the parent row is not in the list, no pending row is added.
                    if (position >= 0) {
                        ArticleItem item = getItem(position);
                        CommentRow ch = new CommentRow(section, CommentRepository.buildUserInfo(), item);
                        insertItem(position + 1, ch);
                    }
                } else {
                    // new comment just needs to be inserted on top
                    insertItem(0, commentRow);
                }
            }
        }
    };

    final int loadFeed(Observable<CommentListResponse> call) {
        // A random number tags this request: it is returned and later passed to onIndexSelected on
        // success or onItemChanged on error. Two requests can draw the same value.
        final int index = random.nextInt();

        Action1<CommentListResponse> onPage = new Action1<CommentListResponse>() {
            @Override
            public void call(CommentListResponse response) {
                // total is set from every successful response, even an empty page.
                total = response.getSummary().getTotalNum();
                List<CommentFeedItem> items = new ArrayList<>();
                // Each comment is followed by its loaded replies and, when more replies exist, a
                // MoreRepliesItem; a LatestCommentLoader at the end asks for the next page.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    for (Comment comment: response.getData()) {
                        items.add(new ArticleItem(repository, comment, article));
                        if (!comment.getReplies().isEmpty()) {
                            items.addAll(buildReplyItems(comment));
                        }
                    }
                    if (response.getPageInfo() != null && response.getPageInfo().isHasMore()) {
                        LatestCommentLoader loader = new LatestCommentLoader(response.getPageInfo().getNextId(),
                                repository, article);
                        items.add(loader);
                    }
                }
                // A missing or empty page shows EmptyStateItem(0); the error path below uses
                // EmptyStateItem(1).
                if (items.isEmpty()) {
                    EmptyStateItem item = new EmptyStateItem(0);
                    items.add(item);
                }
                subscription = null;

                // Replaces every row, including earlier empty, error or pending rows, with a
                // single reset.
                replaceItems(items);

                if (pagingView != null) {
                    pagingView.onIndexSelected(index);
                }
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                EmptyStateItem errorStateItem = new EmptyStateItem(1);
                subscription = null;
                appendItem(errorStateItem);
                if (positionCallback != null) {
                    positionCallback.onItemChanged(index);
                }
            }
        };
        // The request runs on an io thread and both callbacks run on the Android main thread,
        // where the list is changed.
        subscription = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onPage, onError);

        return index;
    }

    final int loadReplies(final LatestCommentLoader model) {
        // The loader is put into state 1 for the request; the failure path sets it back to 0.
        model.setState(1);
        items.indexOf(model);
        final int index = random.nextInt();

        // The mapping sits before observeOn, so rows are built off the main thread; unlike
        // loadFeed it adds no empty-state row, so an empty page simply removes the loader.
        Observable<List<CommentFeedItem>> observable = model.loadComments()
                .map(new Func1<CommentListResponse, List<CommentFeedItem>>() {
                    @Override
                    public List<CommentFeedItem> call(CommentListResponse response) {
                        List<CommentFeedItem> items = new ArrayList<>();
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            for (Comment comment: response.getData()) {
                                items.add(new ArticleItem(repository, comment, article));
                                if (!comment.getReplies().isEmpty()) {
                                    List<CommentFeedItem> feedItems = buildReplyItems(comment);
                                    items.addAll(feedItems);
                                }
                            }
                            if (response.getPageInfo() != null && response.getPageInfo().isHasMore()) {
                                LatestCommentLoader nextLoader
                                        = new LatestCommentLoader(response.getPageInfo().getNextId(),
                                                repository, article);
                                items.add(nextLoader);
                            }
                        }
                        return items;
                    }
                });
        Action1<List<CommentFeedItem>> success = new Action1<List<CommentFeedItem>>() {
            @Override
            public void call(List<CommentFeedItem> items) {
                // The loader's position is looked up on delivery because rows may have shifted
                // meanwhile; the new rows then take its slot, e.g. a loader at 10 and 5 new rows
                // fill 10 to 14.
                int position = FeedPresenter2.this.items.indexOf(model);
                removeItem(position);
                insertItems(position, items);
            }
        };
        Action1<Throwable> failure = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                model.setState(0);
                if (positionCallback != null) {
                    positionCallback.onItemChanged(index);
                }
            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, failure);
        return index;
    }

    /**
     * Builds the reply items of the given comment, followed by a {@link MoreRepliesItem}
     * when not all of its replies are loaded.
     *
     * @param model the comment holding the replies
     */
    final List<CommentFeedItem> buildReplyItems(Comment model) {
        List<CommentFeedItem> items = new ArrayList<>();
        for (Comment reply : model.getReplies()) {
            // Each reply's parent is a new ArticleItem wrapping the comment, not the row already
            // in the list.
            CommentFeedItem replyItem = new NestedCommentItem(repository, reply,
                    article, new ArticleItem(repository, model, article));
            items.add(replyItem);
        }
        int replyNum = model.getReplyNum();
        // E.g. replyNum 7 with 3 loaded gives a MoreRepliesItem for 4, with the third reply's id
        // as cursor; callers in this class only call this when at least one reply is loaded, which
        // the last-reply lookup relies on.
        if (replyNum > model.getReplies().size()) {
            // not all replies were loaded
            Comment last = model.getReplies().get(model.getReplies().size() - 1);
            String cursor = last.getId();
            int count = replyNum - model.getReplies().size();
            MoreRepliesItem item = new MoreRepliesItem(cursor, count, model, repository, article);
            items.add(item);
        }
        return items;
    }

    /**
     * Only forwards to callback.onFinished when a callback is set; the rows are not touched.
     */
    public void notifyDataChanged() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Sends a like or a dislike for the comment, inverting its current state.
     * @param comment element of comment tree
     */
    final void toggleLike(Comment comment) {
        final CommentRepository repository = this.repository;
        final Article article = this.article;
        // The new state is the inverse of the current one and is sent as "like" or "dislike";
        // SuccessHandler and FailureHandler are given the comment and that same state.
        final boolean isLike = !comment.isLiked();
        repository.api.likeComment(repository.getBaseParams(), CommentRepository.getUserId(),
                article.getNewsEntryId(), article.getNewsId(), isLike ? "like" : "dislike",
                comment.getId(), repository.getHeaders(), new CommentBody(article))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new SuccessHandler(repository, comment, isLike))
                .onErrorResumeNext(new FailureHandler(repository, comment, isLike))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommentListResponse>() {
                    // The outcome is handled in SuccessHandler; this subscriber only starts the request.
                    @Override
                    public void call(CommentListResponse response) {
                        //do nothing
                    }
                }, new Action1<Throwable>() {
                    // Failures are handled in FailureHandler; this callback only consumes them.
                    @Override
                    public void call(Throwable throwable) {
                        // do nothing
                    }
                });
    }
}
