/*
 * Creates a FollowMessageViewHolder from the follow variant of the news feed item layout, where
 * the holder looks up its follow check box. The layout is inflated without attaching it to the
 * parent.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class FollowMessageViewHolderFactory implements ViewHolderFactory {

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View itemview = layoutInflater.inflate(R.layout.news_feed_item_item_follow, parent, false);
        return new FollowMessageViewHolder(itemview);
    }
}
