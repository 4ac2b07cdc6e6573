/*
 * Creates a CommentMessageViewHolder from the generic news feed item layout. The layout is
 * inflated against the parent for its layout parameters but is not attached to it.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class CommentMessageViewHolderFactory implements ViewHolderFactory {

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View itemview = layoutInflater.inflate(R.layout.news_feed_item_item, parent, false);
        return new CommentMessageViewHolder(itemview);
    }
}
