/*
 * PagesAdapter for top sites that shows at most the first four children of its folder as thumbnail
 * tiles, with one view type and no touch helper.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemDragHelper;

public final class TopSiteAdapter extends PagesAdapter {
    TopSiteAdapter(FavoriteFolder favoriteFolder, LayoutSizes layoutSizes) {
        super(favoriteFolder, layoutSizes, false, null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteIconHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_thumb, parent, false), this.sizes.edgeMargin, this.sizes.spanCount);
    }

    @Override
    public final int getItemViewType(int position) {
        return R.id.top_site;
    }

    @Override
    protected final ItemDragHelper createTouchHelper(DropTargetProvider dropTargetProvider) {
        return null;
    }

    @Override
    public final int getItemCount() {
        // Example: a folder with 7 children shows 4 tiles, and one with 2 children shows 2.
        return Math.min(4, this.folder.getChildCount());
    }
}
