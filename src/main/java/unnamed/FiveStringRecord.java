/*
 * Record of five optional string fields held in a BinaryRecord at slots 0 to 4, with a typed
 * getter and setter for each slot. Each setter passes a flag with the value: 1 for a non-null
 * string and 0 for null. mergeFrom fills only this record's empty slots from another record.
 * copyTo writes this record's non-null slots into another record.
 */
package unnamed;

public final class FiveStringRecord extends BinaryRecord {
    private static int TYPE_ID = 0x4b5139ac;

    public FiveStringRecord() {
        super(1);
        // Slots 0 to 4 are registered in order, and each getter casts its slot to String.
        putDefault(0, 0, true, null);
        putDefault(1, 0, true, null);
        putDefault(2, 0, true, null);
        putDefault(3, 0, true, null);
        putDefault(4, 0, true, null);
    }

    public final void setFirst(String s) {
        // For example, setFirst("a") passes flag 1, and setFirst(null) passes flag 0 together with
        // the null.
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

    public final void setFourth(String s) {
        setField(3, s == null ? 0 : 1, s);
    }

    public final String getFourth() {
        return (String) getField(3);
    }

    public final void setFifth(String s) {
        setField(4, s == null ? 0 : 1, s);
    }

    public final String getFifth() {
        return (String) getField(4);
    }

    /**
     * For each slot, this record's value is kept when it is non-null; otherwise the other record's
     * value is used. For example, this ("x", null, …) merged with ("a", "b", …) gives ("x", "b",
     * …). Returns this record.
     */
    public final FiveStringRecord mergeFrom(FiveStringRecord record) {
        String otherValue = (String) record.getField(0);
        String value = (String) getField(0);
        if (otherValue != null && value == null) {
            value = otherValue;
        }
        // Only non-null results are written, so a slot that is null in both records is left
        // untouched, and a kept value is set again with flag 1.
        if (value != null) {
            setFirst(value);
        }
        otherValue = (String) record.getField(1);
        value = (String) getField(1);
        if (otherValue != null && value == null) {
            value = otherValue;
        }
        if (value != null) {
            setSecond(value);
        }
        otherValue = (String) record.getField(2);
        value = (String) getField(2);
        if (otherValue != null && value == null) {
            value = otherValue;
        }
        if (value != null) {
            setThird(value);
        }
        otherValue = (String) record.getField(3);
        value = (String) getField(3);
        if (otherValue != null && value == null) {
            value = otherValue;
        }
        if (value != null) {
            setFourth(value);
        }
        otherValue = (String) record.getField(4);
        value = (String) getField(4);
        if (otherValue != null && value == null) {
            value = otherValue;
        }
        if (value != null) {
            setFifth(value);
        }
        return this;
    }

    /**
     * Null slots are skipped, so they never clear a value already in the target. Returns the
     * target so calls can be chained.
     */
    public final FiveStringRecord copyTo(FiveStringRecord record) {
        if (getField(0) != null) {
            record.setFirst((String) getField(0));
        }
        if (getField(1) != null) {
            record.setSecond((String) getField(1));
        }
        if (getField(2) != null) {
            record.setThird((String) getField(2));
        }
        if (getField(3) != null) {
            record.setFourth((String) getField(3));
        }
        if (getField(4) != null) {
            record.setFifth((String) getField(4));
        }
        return record;
    }
}
