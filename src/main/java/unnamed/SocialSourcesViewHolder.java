/*
 * Horizontal list row that shows the bound tracker's suggested sources through a new adapter
 * created on each bind, and gives the header a click handler.
 */
package unnamed;

import android.view.View;

public final class SocialSourcesViewHolder extends HorizontalListHolder {

    public SocialSourcesViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindSection(ImpressionTracker tracker) {
        super.bindSection(tracker);

        listView.setAdapter(new SuggestedSourceAdapter(tracker));

        headerContainer.setOnClickListener(new HeaderClickListener(this));
    }
}
