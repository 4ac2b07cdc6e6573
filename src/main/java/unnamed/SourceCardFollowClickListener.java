/*
 * Follow button handler of a profile card: a signed-out user gets the sign-in overlay; otherwise
 * the source's followed flag chooses unfollow or follow. An unfollow is handled by
 * FollowSuccessAction and UnfollowErrorAction, a follow by UnfollowSuccessAction and
 * FollowErrorAction.
 */
package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

final class SourceCardFollowClickListener implements View.OnClickListener {
    final SocialSourceCard cardView;
    final SocialSourceFragment fragment;

    SourceCardFollowClickListener(SocialSourceCard cardView, SocialSourceFragment fragment) {
        this.cardView = cardView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A card whose source was cleared by onDestroyView ignores taps.
        if (this.cardView.source != null) {
            if (!DashboardService.isSignedIn()) {
                // No request is sent; the user must sign in and tap again.
                SignInFragment.showAsOverlay(SocialSourceFragment.TAG);
            } else if (this.cardView.source.isFollowed()) {
                // On success the cached followings count drops by one and the completion listener
                // runs.
                this.cardView.service.newsBarRepo.unfollow(this.cardView.source).subscribe(new FollowSuccessAction(this), new UnfollowErrorAction(this));
            } else {
                // On success the cached followings count rises by one and the completion listener
                // runs.
                this.cardView.service.newsBarRepo.follow(this.cardView.source).subscribe(new UnfollowSuccessAction(this), new FollowErrorAction(this));
            }
        }
    }
}
