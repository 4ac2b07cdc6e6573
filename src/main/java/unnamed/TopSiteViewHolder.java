/*
 * Holds the icon and title views of one top-site item. It attaches the adapter's click listener
 * once, at creation, so a listener set on the adapter afterwards does not reach existing holders.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

final class TopSiteViewHolder extends RecyclerView.ViewHolder {
    final TopSiteAvatarAdapter adapter;
    ImageView icon;
    TextView title;

    public TopSiteViewHolder(TopSiteAvatarAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = (ImageView) ViewFinder.findView(view, R.id.icon);
        title = (TextView) ViewFinder.findView(view, R.id.title);
        view.setOnClickListener(adapter.clickListener);
    }
}
