/*
 * Tracks an active flag with a one-shot lock. lock and unlock both set active to true. toggle
 * keeps active true unless the state is locked, in which case it clears both flags, so the next
 * toggle makes it active again.
 */
package unnamed;

public final class ToggleState {
   private boolean locked;
   public boolean active = true;

   private ToggleState() {
   }

   ToggleState(byte marker) {
      this();
   }

   public final void lock() {
      this.locked = true;
      this.active = true;
   }

   public final void toggle() {
      if(!this.locked) {
         this.active = true;
      } else {
         this.locked = false;
         this.active = false;
      }

   }

   public final void unlock() {
      this.locked = false;
      this.active = true;
   }
}
