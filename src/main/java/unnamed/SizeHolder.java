/*
 * Wraps a single Dimensions value in slot 0. ensureSize creates an empty Dimensions on first use.
 * merge combines two holders by summing their nested sizes through Dimensions.merge.
 */
package unnamed;

public final class SizeHolder extends BinaryRecord {

    private static int typeHash = -888492134;

    public SizeHolder() {
        super(1);
        super.putDefault(0, 0, false, null);
    }

    public final void setSize(Dimensions size) {
        this.setField(0, size == null ? 0 : 1, size);
    }

    public final Dimensions getSize() {
        return (Dimensions)this.getField(0);
    }

    public final Dimensions ensureSize() {
        Dimensions value = (Dimensions)this.getField(0);
        if(value == null) {
            this.setField(0, 1, new Dimensions());
            // The slot is re-read so the caller edits the stored object.
            value = (Dimensions)this.getField(0);
        }

        return value;
    }

    public final SizeHolder merge(SizeHolder other) {
        Object mergedField;
        Dimensions otherValue0 = (Dimensions)other.getField(0);
        Dimensions selfValue0 = (Dimensions)this.getField(0);
        if(otherValue0 != null) {
            // When both hold a size, this holder's Dimensions absorbs the other's by summing, e.g.
            // width 3 and 4 become 7, and is then stored again.
            mergedField = selfValue0 == null ? otherValue0 : selfValue0.merge(otherValue0);
        } else {
            mergedField = selfValue0;
        }

        if(mergedField != null) {
            this.setSize((Dimensions)mergedField);
        }

        return this;
    }
}
