package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

/**
 * Redraws the holder's follow control whenever its source reports a change; the adapter registers
 * it on bind and removes it on recycle.
 */
final class SourceChangeListener implements SocialSourceListener {
   final SocialSourceViewHolder owner;

   SourceChangeListener(SocialSourceViewHolder owner) {
      this.owner = owner;
   }

   public final void onSourceChanged(SocialSource source) {
      this.owner.updateFollowState();
   }
}
