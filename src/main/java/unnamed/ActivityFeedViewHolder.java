/*
 * Holder whose adapter factory supplies an ActivityFeedAdapter, passing the holder's current
 * adapter position as the card position.
 */
package unnamed;

import android.view.View;

public final class ActivityFeedViewHolder extends PromotedHolder {
    public ActivityFeedViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected final ArticleAdapter createAdapter(ImpressionTracker impressionTracker) {
        return new ActivityFeedAdapter(impressionTracker, getAdapterPosition());
    }
}
