/*
 * Record with two int counters, hits in field 0 and misses in field 1, which read as 0 while unset
 * and add up when records merge.
 */
package unnamed;

public final class CounterRecord extends BinaryRecord {
    private static int typeHash = -58285122;

    public CounterRecord() {
        super(1);
        putDefault(0, 0, false, null);
        putDefault(1, 0, false, null);
    }

    public final void setHits(int value) {
        setInt(0, 1, value);
    }

    public final int getHits() {
        Integer value = (Integer) getField(0);
        return value != null ? value : 0;
    }

    public final void setMisses(int value) {
        setInt(1, 1, value);
    }

    public final int getMisses() {
        Integer value = (Integer) getField(1);
        return value != null ? value : 0;
    }

    /** Adds the counters of {@code other} to this record. */
    public final CounterRecord mergeFrom(CounterRecord other) {
        // Example: other hits 3 and local hits 4 store 7. If only one side is set, its value is
        // kept; if neither is, field 0 stays untouched.
        Integer maybeOtherInt = (Integer) other.getField(0);
        Integer maybeLocalInt = (Integer) getField(0);
        if (maybeOtherInt == null) {
            maybeOtherInt = maybeLocalInt;
        } else if (maybeLocalInt != null) {
            // Integer addition wraps past Integer.MAX_VALUE without error.
            maybeOtherInt = Integer.valueOf(maybeOtherInt + maybeLocalInt);
        }
        if (maybeOtherInt != null) {
            setInt(0, 1, maybeOtherInt);
        }
        // Misses merge by the same rule as hits.
        maybeOtherInt = (Integer) other.getField(1);
        maybeLocalInt = (Integer) getField(1);
        if (maybeOtherInt == null) {
            maybeOtherInt = maybeLocalInt;
        } else if (maybeLocalInt != null) {
            maybeOtherInt = Integer.valueOf(maybeOtherInt + maybeLocalInt);
        }
        if (maybeOtherInt != null) {
            setInt(1, 1, maybeOtherInt);
        }
        return this;
    }
}
