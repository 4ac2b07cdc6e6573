/*
 * Error handler for a follow request started from the card's button; shows a short toast built
 * from the button's context.
 */
package unnamed;

import com.opera.android.R;
import android.widget.Toast;
import rx.functions.Action1;

final class FollowErrorAction implements Action1 {
    final SourceCardFollowClickListener listener;

    FollowErrorAction(SourceCardFollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void call(Object obj) {
        // The button's context is used because the action holds no other context.
        Toast.makeText(this.listener.cardView.followButton.getContext(), this.listener.cardView.followButton.getContext().getString(R.string.error_follow_text), Toast.LENGTH_SHORT).show();
    }
}
