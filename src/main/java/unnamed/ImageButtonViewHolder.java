/*
 * Base holder for grid cells that show a single icon button. The constructor widens the button
 * container to the layout's left offset and sets the icon on the thumbnail view, which must be a
 * StylingImageView. It also routes taps on the whole cell to the subclass's onClick.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.StylingImageView;

abstract class ImageButtonViewHolder extends ItemHolder implements View.OnClickListener {
    public final StylingImageView icon;
    public final View container;

    public ImageButtonViewHolder(View itemView, LayoutSizes sizes, int iconRes) {
        super(itemView, 2131493018, sizes.edgeMargin);
        this.container = itemView.findViewById(2131493500);
        ViewGroup.LayoutParams params = this.container.getLayoutParams();
        params.width = sizes.getLeftOffset();
        this.container.setLayoutParams(params);
        this.icon = (StylingImageView) this.thumbnail;
        this.icon.setImageResource(iconRes);
        itemView.setOnClickListener(this);
    }
}
