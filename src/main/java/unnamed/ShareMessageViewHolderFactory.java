/*
 * Creates a ShareMessageViewHolder from the same generic news feed item layout used for comment
 * rows, inflated without attaching it to the parent.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

final class ShareMessageViewHolderFactory implements ViewHolderFactory {

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new ShareMessageViewHolder(layoutInflater.inflate(R.layout.news_feed_item_item, parent, false));
    }
}
