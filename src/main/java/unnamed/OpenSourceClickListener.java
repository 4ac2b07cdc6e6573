package unnamed;

import android.view.View;

/**
 * Opens the social source screen for the holder's source as read at click time, so a rebound row
 * opens its new source.
 */
final class OpenSourceClickListener implements View.OnClickListener {
   final SocialSourceViewHolder owner;

   OpenSourceClickListener(SocialSourceViewHolder owner) {
      this.owner = owner;
   }

   public final void onClick(View view) {
      EventBus.post(new FragmentNavigation(SocialSourceFragment.newInstance(this.owner.source, null)));
   }
}
