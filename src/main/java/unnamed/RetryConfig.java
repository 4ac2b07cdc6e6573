/*
 * Holds a nested Tally in slot 0, retry and limit counts in slots 1 and 2, and a label in slot 3.
 * ensureOrigin creates the Tally on first use so callers can edit it in place. merge combines
 * another config into this one: the Tally through its mergeFrom method, the two counts by
 * addition, and the label by keeping this config's value first.
 */
package unnamed;

public final class RetryConfig extends BinaryRecord {

    private static int typeHash = 2079072898;

    public RetryConfig() {
        super(1);
        super.putDefault(0, 0, false, null);
        super.putDefault(1, 0, false, null);
        super.putDefault(2, 0, false, null);
        super.putDefault(3, 0, false, null);
    }

    public final void setOrigin(Tally origin) {
        this.setField(0, origin == null ? 0 : 1, origin);
    }

    public final Tally getOrigin() {
        return (Tally)this.getField(0);
    }

    public final Tally ensureOrigin() {
        Tally origin = (Tally)this.getField(0);
        if(origin == null) {
            // A new Tally is stored only when the slot is empty; an existing one is returned
            // untouched.
            this.setField(0, 1, new Tally());
            // The slot is read back after storing, so the caller gets the object the record holds.
            origin = (Tally)this.getField(0);
        }

        return origin;
    }

    public final void setRetries(int retries) {
        this.setInt(1, 1, retries);
    }

    public final int getRetries() {
        Integer retries = (Integer)this.getField(1);
        // An unset count reads as 0.
        return retries != null ? retries.intValue() : 0;
    }

    public final void setLimit(int limit) {
        this.setInt(2, 1, limit);
    }

    public final int getLimit() {
        Integer limit = (Integer)this.getField(2);
        return limit != null ? limit.intValue() : 0;
    }

    public final void setLabel(String label) {
        this.setField(3, label == null ? 0 : 1, label);
    }

    public final String getLabel() {
        return (String)this.getField(3);
    }

    public final RetryConfig merge(RetryConfig other) {
        Object mergedField;
        Tally otherValue0 = (Tally)other.getField(0);
        Tally selfValue0 = (Tally)this.getField(0);
        if(otherValue0 != null) {
            // When both configs have a Tally, the result of this Tally's mergeFrom with the
            // other's is stored back as origin. When only the other has one, that object is stored
            // here.
            mergedField = selfValue0 == null ? otherValue0 : selfValue0.mergeFrom(otherValue0);
        } else {
            mergedField = selfValue0;
        }

        if(mergedField != null) {
            this.setOrigin((Tally)mergedField);
        }

        Object mergedField0;
        Integer otherValue1 = (Integer)other.getField(1);
        Integer selfValue1 = (Integer)this.getField(1);
        if(otherValue1 != null) {
            // Retries add: 2 here and 3 in other gives 5; int addition wraps on overflow.
            mergedField0 = selfValue1 == null ? otherValue1 : Integer.valueOf(otherValue1.intValue() + selfValue1.intValue());
        } else {
            mergedField0 = selfValue1;
        }

        if(mergedField0 != null) {
            this.setInt(1, 1, ((Integer)mergedField0).intValue());
        }

        Object mergedField1;
        Integer otherValue2 = (Integer)other.getField(2);
        Integer selfValue2 = (Integer)this.getField(2);
        if(otherValue2 != null) {
            // Limit also adds, so merging two configs that each have limit 5 gives 10, not 5.
            mergedField1 = selfValue2 == null ? otherValue2 : Integer.valueOf(otherValue2.intValue() + selfValue2.intValue());
        } else {
            mergedField1 = selfValue2;
        }

        if(mergedField1 != null) {
            this.setInt(2, 1, ((Integer)mergedField1).intValue());
        }

        Object mergedField2;
        String otherValue3 = (String)other.getField(3);
        String selfValue3 = (String)this.getField(3);
        if(otherValue3 != null) {
            // The label keeps this config's text when both are set, and takes the other's only
            // when this one is null.
            mergedField2 = selfValue3 != null ? selfValue3 : otherValue3;
        } else {
            mergedField2 = selfValue3;
        }

        if(mergedField2 != null) {
            this.setLabel((String)mergedField2);
        }

        return this;
    }
}
