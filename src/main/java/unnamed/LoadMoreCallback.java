/*
 * Listener that refreshes the load-more holder's label whenever the loader's state changes.
 */
package unnamed;

final class LoadMoreCallback implements OnChangeListener {
    final LoadMoreViewHolder holder;

    LoadMoreCallback(LoadMoreViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged() {
        this.holder.updateText();
    }
}
