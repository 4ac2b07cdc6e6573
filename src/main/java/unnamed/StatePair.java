/*
 * Holds two ToggleState values, first and second, each starting active and unlocked.
 */
package unnamed;

public final class StatePair {
   public final ToggleState first = new ToggleState((byte)0);
   public final ToggleState second = new ToggleState((byte)0);

   private StatePair() {
   }

   public StatePair(byte marker) {
      this();
   }
}
