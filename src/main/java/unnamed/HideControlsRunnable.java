/*
 * Posted by VideoArticleViewHolder to fade its controls to alpha 0.1 over 2000 ms, only while the
 * player reports them visible.
 */
package unnamed;

final class HideControlsRunnable implements Runnable {
    final VideoArticleViewHolder holder;

    HideControlsRunnable(VideoArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (holder.controlsVisible) {
            holder.controlsFader.animateTo(false, 2000, 0.1f);
        }
    }
}
