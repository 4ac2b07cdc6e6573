/*
 * Record of three optional string fields held in a BinaryRecord at slots 0 to 2. Each setter
 * passes flag 1 for a non-null value and 0 for null. mergeFrom fills only this record's empty
 * slots from another record, and copyTo writes this record's non-null slots into another record.
 */
package unnamed;

public final class ThreeStringRecord extends BinaryRecord {
    private static int TYPE_ID = 0x2d0f7700;

    public ThreeStringRecord() {
        super(1);
        putDefault(0, 0, true, null);
        putDefault(1, 0, true, null);
        putDefault(2, 0, true, null);
    }

    public final void setFirst(String s) {
        // For example, setFirst("a") passes flag 1, and setFirst(null) passes flag 0.
        setField(0, s == null ? 0 : 1, s);
    }

    public final String getFirst() {
        return (String) getField(0);
    }

    public final void setSecond(String s) {
        setField(1, s == null ? 0 : 1, s);
    }

    public final String getSecond() {
        return (String) getField(1);
    }

    public final void setThird(String s) {
        setField(2, s == null ? 0 : 1, s);
    }

    public final String getThird() {
        return (String) getField(2);
    }

    /**
     * This record's non-null values are kept. For example, this (null, "b", null) merged with
     * ("a", "z", null) becomes ("a", "b", null), and slot 2 is left untouched. Returns this
     * record.
     */
    public final ThreeStringRecord mergeFrom(ThreeStringRecord record) {
        String first = (String) record.getField(0);
        String first1 = (String) getField(0);
        if (first != null && first1 == null) {
            first1 = first;
        }
        if (first1 != null) {
            setFirst(first1);
        }
        first = (String) record.getField(1);
        first1 = (String) getField(1);
        if (first != null && first1 == null) {
            first1 = first;
        }
        if (first1 != null) {
            setSecond(first1);
        }
        first = (String) record.getField(2);
        first1 = (String) getField(2);
        if (first != null && first1 == null) {
            first1 = first;
        }
        if (first1 != null) {
            setThird(first1);
        }
        return this;
    }

    /**
     * Null slots are skipped, so they never clear the target's values. Returns the target.
     */
    public final ThreeStringRecord copyTo(ThreeStringRecord record) {
        if (getField(0) != null) {
            record.setFirst((String) getField(0));
        }
        if (getField(1) != null) {
            record.setSecond((String) getField(1));
        }
        if (getField(2) != null) {
            record.setThird((String) getField(2));
        }
        return record;
    }
}
