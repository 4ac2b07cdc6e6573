/*
 * Change listener that redraws its CommentViewHolder by calling bind again on each onChanged.
 */
package unnamed;

final class CommentViewHolderCallback implements OnChangeListener {
    final CommentViewHolder holder;

    CommentViewHolderCallback(CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged() {
        this.holder.bind();
    }
}
