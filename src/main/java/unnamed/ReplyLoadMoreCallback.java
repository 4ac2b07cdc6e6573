/*
 * Listener that refreshes the more-replies holder's label whenever its item's load state changes.
 */
package unnamed;

final class ReplyLoadMoreCallback implements OnChangeListener {
    final ReplyLoadMoreViewHolder holder;

    ReplyLoadMoreCallback(ReplyLoadMoreViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged() {
        this.holder.updateText();
    }
}
