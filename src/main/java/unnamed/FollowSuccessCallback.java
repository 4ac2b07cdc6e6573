package unnamed;

final class FollowSuccessCallback implements iwo {
   final FollowClickListener owner;

   FollowSuccessCallback(FollowClickListener owner) {
      this.owner = owner;
   }

   /**
    * Nothing to do: the follow state was already flipped when the click was handled.
    */
   public final void call_2(Object result) {
   }
}
