/*
 * Feedback entry of the row popup. It opens a CommentDialog for the item with the clicked view's
 * context, then dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

final class OpenCommentsListener implements View.OnClickListener {
    final CommentFeedAdapter adapter;
    final ArticleItem item;
    final PopupWindow popup;

    OpenCommentsListener(CommentFeedAdapter adapter, ArticleItem item, PopupWindow popup) {
        this.adapter = adapter;
        this.item = item;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        new CommentDialog(view.getContext(), this.item).show();
        this.popup.dismiss();
    }
}
