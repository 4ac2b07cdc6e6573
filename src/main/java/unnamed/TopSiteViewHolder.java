package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

final class TopSiteViewHolder extends RecyclerView.ViewHolder {
    final TopSiteAdapter2 adapter;
    ImageView icon;
    TextView title;

    public TopSiteViewHolder(TopSiteAdapter2 topSiteAdapter2, View view) {
        super(view);
        adapter = topSiteAdapter2;
        icon = (ImageView) ViewFinder.findView(view, R.id.icon);
        title = (TextView) ViewFinder.findView(view, R.id.title);
        // The listener is read only here; later changes to the adapter's clickListener do not
        // reach existing holders.
        view.setOnClickListener(topSiteAdapter2.clickListener);
    }
}
