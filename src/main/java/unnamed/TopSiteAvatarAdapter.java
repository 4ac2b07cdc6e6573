/*
 * Binds suggestion entries to items showing a title and a letter avatar tinted from the URL colour
 * table. Each item has a stable id hashed from the entry's key. setData swaps the section and the
 * cap and then redraws. getItemCount reads the section directly, so setData must run before the
 * list asks for items.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.opera.android.op.GURL;
import com.opera.android.op.OpURLColorTable;
import android.support.v7.widget.RecyclerView;

public final class TopSiteAvatarAdapter extends RecyclerView.Adapter {
    public View.OnClickListener clickListener;
    private SuggestionSection data;
    private int maxCount;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder takes clickListener as it is at creation time.
        return new TopSiteViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestions_scrollview_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopSiteViewHolder viewHolder = (TopSiteViewHolder) holder;
        SuggestionEntry item = getItem(position);
        viewHolder.title.setText(item.title);
        Resources res = viewHolder.itemView.getResources();
        int iconWidth = (int) res.getDimension(R.dimen.gen_generated_avatar_width);
        int iconBorder =  (int) res.getDimension(R.dimen.gen_generated_avatar_border);
        String parts = SuggestionRepository.keyOf(item);
        ImageView imageView = viewHolder.icon;
        OpURLColorTable.ColorResult color = UrlColorTable.getInstance().LookupColorForUrl(new GURL("http://www." + parts));
        // The avatar is square, iconWidth on each side, and is filled with the table's background
        // colour.
        imageView.setImageBitmap(new LetterAvatar(AppServices.getContext(), iconWidth, iconWidth, iconBorder, (int) color.getBackground_color(), DomainParts.parse(parts)).toBitmap());
    }

    public TopSiteAvatarAdapter() {
        // Stable ids let the list keep item views across notifyDataSetChanged while the keys stay
        // the same.
        setHasStableIds(true);
    }

    public final void setData(SuggestionSection section, int maxCount) {
        this.data = section;
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int position) {
        return SuggestionRepository.keyHash(getItem(position));
    }

    @Override
    public final int getItemCount() {
        int count;
        count = data.size();
        // A cap of 0 or less shows every entry. With 12 entries, a cap of 8 shows 8 and a cap of
        // 20 shows 12.
        if (maxCount > 0) {
            count = Math.min(count, maxCount);
        }
        return count;
    }

    private SuggestionEntry getItem(int position) {
        return data.get(position);
    }
}
