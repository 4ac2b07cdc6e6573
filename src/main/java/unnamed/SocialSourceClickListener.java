/*
 * Forwards row and item taps to the item listener with the tapped view. A tap on one particular
 * view also shows the holder's checkbox as pressed, since the checkbox itself is not clickable.
 */
package unnamed;

import android.view.View;

final class SocialSourceClickListener implements View.OnClickListener {
    final SocialSourceItemViewHolder holder;
    final ItemClickListener listener;
    SocialSourceClickListener(SocialSourceItemViewHolder holder, ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick(this.holder, view);
        if (view.getId() == 2131493634) holder.checkBox.setPressed(true);

    }
}
