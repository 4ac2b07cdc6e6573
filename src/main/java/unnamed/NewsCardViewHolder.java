/*
 * Base RecyclerView view holder whose binding and visibility hooks do nothing here, so subclasses
 * override only the hooks they need.
 */
package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.data.Article;
import android.support.v7.widget.RecyclerView;

public class NewsCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Clicks anywhere on the item view go to the given listener.
     */
    public NewsCardViewHolder(final View view, final View.OnClickListener onClickListener) {
        super(view);
        view.setOnClickListener(onClickListener);
    }

    public NewsCardViewHolder(final View view) {
        super(view);
    }

    public void bindArticle(final Article article) {
    }

    public void onVisible() {
    }

    public void onHidden() {
    }

    public void onRecycled() {
    }
}
