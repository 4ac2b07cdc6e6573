package unnamed;

import android.text.TextUtils;
import rx.functions.Action1;

/**
 * Runs when an unfollow succeeds. It lowers the stored followings count for the source's kind by
 * one, e.g. 3 to 2, then notifies the fragment's listener, if it has one.
 */
final class FollowSuccessAction implements Action1 {
    final SourceCardFollowClickListener listener;

    FollowSuccessAction(SourceCardFollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void call(Object o) {
        SocialSourceCard cardView = this.listener.cardView;
        // Skipped for a detached card or an empty kind, since counts are stored per kind.
        if (cardView.source != null && !TextUtils.isEmpty(cardView.source.getKind())) {
            FollowCounts followings = NewsFeedStore.getFollowings();
            // With no counts cached yet (the sources screen not opened), its next load fetches them.
            if (followings != null) {
                followings.setCount(cardView.source.getKind(), followings.getCount(cardView.source.getKind()) - 1);
                NewsFeedStore.setFollowings(followings);
            }
            // A profile opened from a card or a share has no listener (as InterestSourceModel's).
            if (cardView.fragment.completionListener != null) {
                cardView.fragment.completionListener.onComplete();
            }
        }
    }
}
