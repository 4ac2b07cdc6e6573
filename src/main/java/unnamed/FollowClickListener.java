package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Follow button handler that needs both the account provider and the dashboard service to report a
 * signed-in user; otherwise it shows the sign-in overlay instead of following.
 */
final class FollowClickListener implements View.OnClickListener {
   final SocialSourceViewHolder owner;

   FollowClickListener(SocialSourceViewHolder owner) {
      this.owner = owner;
   }

   public final void onClick(View view) {
      boolean signedIn = false;
      // signedIn stays false when the context is not a DashboardServiceHolder, which routes the
      // user to sign-in.
      if(view.getContext() instanceof DashboardServiceHolder) {
         ((DashboardServiceHolder)view.getContext()).getDashboardService();
         signedIn = DashboardService.isSignedIn();
      }

      // The pressed state is set before the sign-in check, so it shows on both paths.
      this.owner.followCheckBox.setPressed(true);
      if (AppServices.getAccountManager().getProvider(AccountType.OPERA).isSignedIn() && signedIn) {
         // the follow state is flipped right away and reverted by the error callback
         DashboardService.getInstance().newsBarRepo.follow(this.owner.source).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowSuccessCallback(this), new FollowErrorCallback(this));
         // Callbacks are delivered through the main thread, so this local flip and redraw happen
         // before the success or error callback runs.
         this.owner.source.toggleFollowed();
         this.owner.updateFollowState();
      } else {
         SignInFragment.showAsOverlay("recommend_login-fragment");
      }
   }
}
