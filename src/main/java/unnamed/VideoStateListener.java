/*
 * Relays the player's visibility changes to its card: controls, the related status overlay,
 * clickability, recycling and the hide timer.
 */
package unnamed;

final class VideoStateListener implements PlayerVisibilityListener {
    final VideoArticleViewHolder holder;

    VideoStateListener(VideoArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The card root takes clicks only while the player view is visible.
        holder.itemView.setClickable(visible);
        holder.showControls(800);
        if (visible) {
            // When the player is visible, the related status fades out and is hidden. When it is
            // hidden, the status fades to 0.9 and the card may be recycled again, undoing
            // VideoEventForwarder's pin.
            holder.relatedFader.animateTo(false, 700, 0.0f);
        } else {
            holder.relatedFader.animateTo(true, 700, 0.9f);
            if (!holder.isRecyclable()) {
                holder.setIsRecyclable(true);
            }
        }
    }

    @Override
    public final void onVisibilityChangedWithAnimation(boolean visible, boolean animation) {
        holder.controlsVisible = visible;
        if (visible) {
            holder.scheduleHide();
        } else {
            holder.cancelHide();
        }
        if (animation) {
            // On an animated change, the adapter-level callback receives the card's root view.
            holder.viewCallback.onViewReady(holder.itemView);
        }
    }
}
