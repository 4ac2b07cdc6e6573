/*
 * Toolbar item shown as a StylingImageView. createView inflates the image view, fills it from a
 * drawable or an icon resource and applies an optional tint. ToolbarItem.inflate then sets the id,
 * visibility and click handling.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.StylingImageView;

final class IconToolbarItem extends ToolbarItem {
    private final Drawable iconDrawable;
    private final int iconRes;
    private final int tintRes;

    IconToolbarItem(final int iconRes, final int tintRes, final View.OnClickListener onClickListener, final int viewId, final byte b) {
        this(iconRes, tintRes, onClickListener, viewId);
    }

    @Override
    protected final View createView(final ViewGroup viewGroup, final LayoutInflater layoutInflater) {
        final StylingImageView stylingImageView = (StylingImageView)layoutInflater.inflate(2130903248, viewGroup, false);
        // The constructors here leave iconDrawable null, so the icon resource is the one used.
        if (this.iconDrawable != null) {
            stylingImageView.setImageDrawable(this.iconDrawable);
        }
        else {
            stylingImageView.setImageResource(this.iconRes);
        }
        // A tint resource of 0 means no tint is set.
        if (this.tintRes != 0) {
            stylingImageView.setIconTint(viewGroup.getResources().getColorStateList(this.tintRes));
        }
        return stylingImageView;
    }

    private IconToolbarItem(final int iconRes, final int tintRes, final View.OnClickListener onClickListener, final int viewId) {
        // A viewId of -1 keeps the inflated id.
        super(onClickListener, viewId, (byte)0);
        this.iconRes = iconRes;
        this.iconDrawable = null;
        this.tintRes = tintRes;
    }
}
