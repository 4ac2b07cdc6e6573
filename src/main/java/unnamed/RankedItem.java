/*
 * Holds a float weight, an int priority, an int rank and a DeviceType payload in slots 0 to 3. It
 * is the only record here that registers non-null defaults: the three numeric slots get 0 and flag
 * -1, and their setters also pass -1. onPrepare calls requireField on those three slots. merge
 * keeps this item's values and takes the other's only for slots that are empty here, and copyTo
 * writes this item's set values onto a target.
 */
package unnamed;

public final class RankedItem extends BinaryRecord {

    private static int typeHash = 2077297900;

    public RankedItem() {
        super(1);
        // Slot 0 gets Float 0.0 as its default and slots 1 and 2 get Integer 0, matching the Float
        // and Integer casts in the getters.
        super.putDefault(0, -1, true, Float.valueOf(0.0F));
        super.putDefault(1, -1, true, Integer.valueOf(0));
        super.putDefault(2, -1, true, Integer.valueOf(0));
        // The payload slot has a null default, like the object slots of the other records.
        super.putDefault(3, 0, true, null);
    }

    public final void setWeight(float weight) {
        // Unlike the int setters, weight is stored by building the FieldValue directly with slot
        // 0's entry from defaults.
        super.putField(0, new FieldValue((byte)4, -1, Float.valueOf(weight), defaults.get(0)));
    }

    public final float getWeight() {
        Float weight = (Float)this.getField(0);
        // Returns 0.0F when the slot is empty.
        return weight != null ? weight.floatValue() : 0.0F;
    }

    public final void setPriority(int priority) {
        this.setInt(1, -1, priority);
    }

    public final int getPriority() {
        Integer priority = (Integer)this.getField(1);
        return priority != null ? priority.intValue() : 0;
    }

    public final void setRank(int rank) {
        this.setInt(2, -1, rank);
    }

    public final int getRank() {
        Integer rank = (Integer)this.getField(2);
        return rank != null ? rank.intValue() : 0;
    }

    public final void setPayload(DeviceType payload) {
        // A null payload is stored with flag 0, any other with flag 1.
        this.setField(3, payload == null ? 0 : 1, payload);
    }

    public final DeviceType getPayload() {
        return (DeviceType)this.getField(3);
    }

    @Override
    protected final void onPrepare() {
        // Only the three numeric slots are passed to requireField; the payload may stay unset.
        this.requireField(0);
        this.requireField(1);
        this.requireField(2);
    }

    public final RankedItem merge(RankedItem other) {
        Object mergedField;
        Float otherValue0 = (Float)other.getField(0);
        Float selfValue0 = (Float)this.getField(0);
        if(otherValue0 != null) {
            // The weight is not added or averaged: this item's 0.5 against the other's 0.9 stays
            // 0.5.
            mergedField = selfValue0 != null ? selfValue0 : otherValue0;
        } else {
            mergedField = selfValue0;
        }

        if(mergedField != null) {
            // Goes through setWeight so the stored FieldValue is built the same way as on a direct
            // set.
            this.setWeight(((Float)mergedField).floatValue());
        }

        Object mergedField0;
        Integer otherValue1 = (Integer)other.getField(1);
        Integer selfValue1 = (Integer)this.getField(1);
        if(otherValue1 != null) {
            mergedField0 = selfValue1 != null ? selfValue1 : otherValue1;
        } else {
            mergedField0 = selfValue1;
        }

        if(mergedField0 != null) {
            // Priority is written with flag -1, matching setPriority, so a merged value is stored
            // the same way as one set directly.
            this.setInt(1, -1, ((Integer)mergedField0).intValue());
        }

        Object mergedField1;
        Integer otherValue2 = (Integer)other.getField(2);
        Integer selfValue2 = (Integer)this.getField(2);
        if(otherValue2 != null) {
            mergedField1 = selfValue2 != null ? selfValue2 : otherValue2;
        } else {
            mergedField1 = selfValue2;
        }

        if(mergedField1 != null) {
            // Rank follows the same rule and flag as priority.
            this.setInt(2, -1, ((Integer)mergedField1).intValue());
        }

        Object mergedField2;
        DeviceType otherValue3 = (DeviceType)other.getField(3);
        DeviceType selfValue3 = (DeviceType)this.getField(3);
        if(otherValue3 != null) {
            // The payload object is kept or taken as a whole, not merged field by field.
            mergedField2 = selfValue3 != null ? selfValue3 : otherValue3;
        } else {
            mergedField2 = selfValue3;
        }

        if(mergedField2 != null) {
            this.setPayload((DeviceType)mergedField2);
        }

        return this;
    }

    /**
     * Overwrites each target slot for which this item has a value, leaves the other target slots
     * alone, and returns the target.
     */
    public final RankedItem copyTo(RankedItem target) {
        Float value0 = (Float)this.getField(0);
        if(value0 != null) {
            target.setWeight(value0.floatValue());
        }

        Integer value1 = (Integer)this.getField(1);
        if(value1 != null) {
            // Uses flag -1, as setPriority and setRank do.
            target.setInt(1, -1, value1.intValue());
        }

        Integer value2 = (Integer)this.getField(2);
        if(value2 != null) {
            target.setInt(2, -1, value2.intValue());
        }

        DeviceType value3 = (DeviceType)this.getField(3);
        if(value3 != null) {
            target.setPayload(value3);
        }

        return target;
    }
}
