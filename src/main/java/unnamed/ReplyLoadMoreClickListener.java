/*
 * Click handler for the more-replies row. It marks the item as loading and picks the latest or hot
 * reply loader from the presenter's feed type. It then maps the response, subscribes with success
 * and error actions, and hides the row. For any other feed type it requests nothing and only hides
 * the row.
 */
package unnamed;

import android.view.View;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class ReplyLoadMoreClickListener implements View.OnClickListener {
    final ReplyLoadMoreViewHolder holder;

    ReplyLoadMoreClickListener(ReplyLoadMoreViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        FeedPresenter2 presenter = this.holder.presenter;
        MoreRepliesItem loadReplies = (MoreRepliesItem) this.holder.item;
        // setState(1) notifies the item's listener at once, so the label shows the loading text
        // before the request starts.
        loadReplies.setState(1);
        presenter.items.indexOf(loadReplies);
        // The value is drawn on every click, before the switch, and only the error action receives
        // it.
        int nextInt = presenter.random.nextInt();
        Observable<CommentListResponse> latestReplies;
        switch (presenter.feedType) {
            case LATEST:
                latestReplies = loadReplies.loadLatestReplies();
                break;
            case HOT:
                latestReplies = loadReplies.loadHotReplies();
                break;
            default:
                this.holder.loadMoreView.setVisibility(View.GONE);
                return;
        }
        // Success goes to MoreRepliesSuccessAction, and failure to MoreRepliesErrorAction with the
        // random value, both on the main thread.
        latestReplies.map(new MoreRepliesResponseMapper(presenter, loadReplies)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MoreRepliesSuccessAction(presenter, loadReplies), new MoreRepliesErrorAction(presenter, loadReplies, nextInt));
        // The row hides once the request is sent, whatever its outcome.
        this.holder.loadMoreView.setVisibility(View.GONE);
    }
}
