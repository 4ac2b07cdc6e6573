package unnamed;

/**
 * Redraws the follow control after a failed follow, unless the bound flag shows the row was
 * recycled meanwhile.
 */
final class RefreshFollowTask implements Runnable {
   final FollowErrorCallback owner;

   RefreshFollowTask(FollowErrorCallback owner) {
      this.owner = owner;
   }

   public final void run() {
      if(!this.owner.owner.owner.bound) {
         this.owner.owner.owner.updateFollowState();
      }

   }
}
