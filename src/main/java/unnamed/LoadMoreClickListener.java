/*
 * Click handler for the whole load-more row; a click asks the presenter to notify a data change.
 */
package unnamed;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
    final LoadMoreViewHolder holder;

    LoadMoreClickListener(LoadMoreViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.presenter.notifyDataChanged();
    }
}
