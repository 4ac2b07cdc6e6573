/*
 * Change listener that redraws its ArticleViewHolder by running bindViews on the holder's current
 * item.
 */
package unnamed;

final class HolderUpdateListener implements OnChangeListener {
    final ArticleViewHolder holder;

    HolderUpdateListener(ArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged() {
        this.holder.bindViews();
    }
}
