/*
 * Page holder that can be dragged and selected. It is kept out of recycling during a drag, scales
 * to 1.2 when selected and back to 1 when not. showView cancels any scale animation and snaps the
 * scale back to 1.
 */
package unnamed;

import android.view.View;

abstract class SelectablePageHolder extends PageViewHolder {

    SelectablePageHolder(View itemView, int thumbnailResId, int thumbnailSize) {
        super(itemView, thumbnailResId, thumbnailSize);
    }

    public void onDragStart() {
        // A non-recyclable holder is not reused for another position until onDragEnd makes it
        // recyclable again.
        setIsRecyclable(false);
    }

    public void onDragEnd() {
        setIsRecyclable(true);
    }

    @Override
    protected void showView() {
        super.showView();
        this.itemView.animate().cancel();
        this.itemView.setScaleX(1.0F);
        this.itemView.setScaleY(1.0F);
    }

    public void animateSelection(boolean isSelected) {
        if (isSelected) {
            this.itemView.animate().scaleX(1.2F).scaleY(1.2F).start();
        } else {
            this.itemView.animate().scaleX(1.0F).scaleY(1.0F).start();
        }

    }

}
