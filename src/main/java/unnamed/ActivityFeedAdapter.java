/*
 * Builds the rows of an article list: each row is inflated from one layout and wrapped in a
 * CardArticleViewHolder. The holder gets the section, section index and image setting held in the
 * inherited ArticleAdapter fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

final class ActivityFeedAdapter extends ArticleAdapter {

    public ActivityFeedAdapter(ImpressionTracker impressionTracker, int cardPosition) {
        super(impressionTracker, cardPosition);
    }

    @Override
    public final CardArticleViewHolder createHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still lets the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2130903426, parent, false);
        return new CardArticleViewHolder(itemView, section, sectionIndex, showImages);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is an CardArticleViewHolder.
        return createHolder(parent);
    }
}
