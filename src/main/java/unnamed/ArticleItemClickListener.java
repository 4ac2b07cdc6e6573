/*
 * Passes a click on an ArticleViewHolder view to the holder's ItemActionListener, together with
 * the view, so its id can be switched on.
 */
package unnamed;

import android.view.View;

final class ArticleItemClickListener implements View.OnClickListener {
    final ArticleViewHolder holder;

    ArticleItemClickListener(ArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.listener.onItemAction(this.holder, view);
    }
}
