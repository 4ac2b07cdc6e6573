/*
 * Hide entry of the row popup. It passes the item's comment to the presenter's callback if one is
 * set, then always dismisses the popup. The callback is cleared when the adapter detaches, so taps
 * after that only close the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

final class HideArticleListener implements View.OnClickListener {
    final CommentFeedAdapter adapter;
    final ArticleItem item;
    final PopupWindow popup;

    HideArticleListener(CommentFeedAdapter adapter, ArticleItem item, PopupWindow popup) {
        this.adapter = adapter;
        this.item = item;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        FeedPresenter2 controller = this.adapter.controller;
        Comment comment = this.item.source;
        if (controller.callback != null) {
            controller.callback.onFeedLoaded(comment);
        }
        this.popup.dismiss();
    }
}
