/*
 * Drop target built from a hitbox view with an icon. A highlighted target tints its icon and fills
 * the hitbox with the subclass's color. An unhighlighted one uses the default tint and a
 * transparent background. A drop reports the target to the optional listener and returns false.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

abstract class ImageDropTarget extends ViewDropTarget {

    final ImageView icon;
    /**
     * The background color resource used only while highlighted.
     */
    private final int selectedColorRes;
    private final Drawable defaultIcon;
    private final TargetSelectListener listener;

    public ImageDropTarget(View view, int hitboxViewId, RecyclerView recyclerView, int backgroundColorRes, TargetSelectListener listener) {
        super(view.findViewById(hitboxViewId), recyclerView);
        this.selectedColorRes = backgroundColorRes;
        this.listener = listener;
        this.icon = (ImageView) ViewFinder.findView(this.view, 2131493509);
        // The drawable is kept so that every later tint changes this same object.
        this.defaultIcon = this.icon.getDrawable();
        // Starts unhighlighted, so the hitbox begins with a transparent background.
        setHighlighted(false);
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        Context context = this.view.getContext();
        int defaultColorRes = highlighted ? 2131558498 : 2131558562;
        int selectedColorRes = highlighted ? this.selectedColorRes : android.R.color.transparent;
        DrawableUtils.tintDrawableColor(this.defaultIcon, ResourceDrawables.getColor(context, defaultColorRes));
        this.view.setBackgroundColor(ResourceDrawables.getColor(context, selectedColorRes));
    }

    @Override
    public boolean onDrop(PageViewHolder draggedItem) {
        if (this.listener != null) {
            this.listener.onTargetSelected(this);
        }
        // False makes OverlayDragCallback put the dragged item back; a subclass that handles the
        // drop fully returns true instead.
        return false;
    }
}
