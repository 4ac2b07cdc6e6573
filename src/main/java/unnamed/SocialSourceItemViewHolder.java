/*
 * Binds a SocialSourceItem row showing a name, a description, a portrait image and a checkbox. The
 * checkbox's checked state and text follow the source's followed flag. One
 * SocialSourceClickListener, attached to both the row and the whole item view, carries clicks to
 * the item listener. The checkbox itself is made non-clickable, so it only reflects state.
 */
package unnamed;

import com.opera.android.R;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

public final class SocialSourceItemViewHolder extends ItemViewHolder {
    public static final ViewHolderFactory<SocialSourceItemViewHolder> FACTORY = new SocialSourceViewHolderFactory();
    public final TextView titleView;
    public final ImageView iconView;
    public final AppCompatCheckBox checkBox;
    public final TextView subtitleView;
    public final View row;

    @Override
    public final void setItem(ListItem aListItem) {
        ValueListItem<SocialSource> socialSourceItem = ((SocialSourceItem) aListItem);
        super.setItem(socialSourceItem);
        this.titleView.setText(socialSourceItem.value.getName());
        this.subtitleView.setText(socialSourceItem.value.getDescription());
        NewsFeedUtils.loadImage(this.iconView, socialSourceItem.value.getPortrait(), ImageOptions.PORTRAIT);
        // Checked state and text are both reset on every bind because holders are reused across
        // rows.
        this.checkBox.setChecked(socialSourceItem.value.isFollowed());
        this.checkBox.setText(socialSourceItem.value.isFollowed() ? this.checkBox.getContext().getText(2131297120) : this.checkBox.getContext().getText(2131297119));
    }

    public SocialSourceItemViewHolder(View aView) {
        super(aView);
        this.titleView = (TextView) aView.findViewById(2131493631);
        this.subtitleView = (TextView) aView.findViewById(2131493161);
        this.iconView = (ImageView) aView.findViewById(R.id.grid_item_image);
        this.checkBox = (AppCompatCheckBox) aView.findViewById(R.id.checkbox);
        this.row = ViewFinder.findView(aView, R.id.row);
        // The layout is shared with SocialSourceViewHolder; each shows only its own follow control.
        this.row.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setOnItemClickListener(ItemClickListener aItemClickListener) {
        super.setOnItemClickListener(aItemClickListener);
        SocialSourceClickListener clicker = new SocialSourceClickListener(this, aItemClickListener);
        // A non-clickable checkbox does not consume taps, so the followed state changes only
        // through the item listener and never by the box toggling itself.
        this.checkBox.setClickable(false);
        row.setOnClickListener(clicker);
        this.itemView.setOnClickListener(clicker);
    }
}
