/*
 * Runs when the follow request fails. It shows a short toast and flips the followed flag back,
 * undoing the toggle made at click time.
 */
package unnamed;

import android.widget.Toast;
import rx.functions.Action1;

final class SourceFollowErrorAction implements Action1 {
    final SourceFollowClickListener clickListener;

    SourceFollowErrorAction(SourceFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void call(Object object) {
        Toast.makeText(this.clickListener.holder.itemView.getContext(), this.clickListener.holder.itemView.getContext().getString(2131297134), Toast.LENGTH_SHORT).show();
        // Toggling a second time restores the earlier state, and refreshFollowText then redraws
        // the checkbox and label to match.
        this.clickListener.holder.socialSource.toggleFollowed();
        this.clickListener.holder.refreshFollowText();
    }
}
