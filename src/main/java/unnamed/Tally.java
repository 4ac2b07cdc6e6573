/*
 * Keeps two int counters in slots 0 and 1 of a binary record; getters read an unset counter as 0,
 * and mergeFrom sums another tally into this one slot by slot.
 */
package unnamed;

public final class Tally extends BinaryRecord {

  private static int classHash = 1621798825;

  public Tally() {
    super(1);
    putDefault(0, 0, false, null);        // #0 (int)
    putDefault(1, 0, false, null);        // #1 (int)
  }
  
  /// #0: int
  public final void setFirst(int value) {
    setInt(0, 1, value);
  }
  
  public final int getFirst() {
    Integer r = (Integer) getField(0);
    if (r != null) {
      return r;
    }
    return 0;
  }
  
  /// #1: int
  public final void setSecond(int value) {
    setInt(1, 1, value);
  }
  
  public final int getSecond() {
    Integer r = (Integer) getField(1);
    if (r != null) {
      return r;
    }
    return 0;
  }
  
  /** Adds the other record's counts to this one's. */
  public final Tally mergeFrom(Tally source) {
    {
      // merge int
      Integer target;
      Integer sourceValue = (Integer) source.getField(0);
      target = (Integer) getField(0);
      // If only one side has a count it is taken as is; with both set, this tally's 3 and the
      // source's 4 give 7.
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          // The sum is plain int addition, so it wraps on overflow: 2147483647 plus 1 stores
          // -2147483648.
          target += sourceValue;
        }
      }
      if (target != null) {
        setInt(0, 1, target);
      }
    }
    {
      // merge int
      Integer target;
      Integer sourceValue = (Integer) source.getField(1);
      target = (Integer) getField(1);
      if (sourceValue != null) {
        if (target == null) {
          target = sourceValue;
        } else {
          target += sourceValue;
        }
      }
      if (target != null) {
        setInt(1, 1, target);
      }
    }
    return this;
  }
  
}
