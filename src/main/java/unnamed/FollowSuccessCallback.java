package unnamed;

import rx.functions.Action1;

/**
 * Does nothing on success, leaving the follow state as flipped at click time.
 */
final class FollowSuccessCallback implements Action1 {
   final FollowClickListener owner;

   FollowSuccessCallback(FollowClickListener owner) {
      this.owner = owner;
   }

   public final void call(Object result) {
   }
}
