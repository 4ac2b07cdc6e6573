/*
 * Stores a count, a string-to-integer weight map and a total in slots 0 to 2; an unset slot reads
 * as 0 or null. merge adds the other record's count and total to this one's. It combines the two
 * weight maps key by key into a new HashMap, stores the results back into this record and returns
 * it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class Counters extends BinaryRecord {

    private static int typeHash = -652835052;

    public Counters() {
        super(1);
        super.putDefault(0, 0, false, null);
        super.putDefault(1, 0, false, null);
        super.putDefault(2, 0, false, null);
    }

    public final void setCount(int count) {
        this.setInt(0, 1, count);
    }

    public final int getCount() {
        Integer count = (Integer)this.getField(0);
        // An unset slot reads as 0, so a stored 0 and an empty slot look the same to callers.
        return count != null ? count.intValue() : 0;
    }

    public final void setWeights(Map<String, Integer> weights) {
        this.setField(1, weights == null ? 0 : 1, weights);
    }

    public final Map<String, Integer> getWeights() {
        Map weights = (Map)this.getField(1);
        // The returned view cannot be changed; replacing the weights goes through setWeights.
        return weights != null ? Collections.unmodifiableMap(weights) : null;
    }

    public final void setTotal(int total) {
        this.setInt(2, 1, total);
    }

    public final int getTotal() {
        Integer total = (Integer)this.getField(2);
        return total != null ? total.intValue() : 0;
    }

    // Sums the counters of both records; weights present in both maps are added per key.
    public final Counters merge(Counters other) {
        Object mergedField;
        Integer otherValue0 = (Integer)other.getField(0);
        Integer selfValue0 = (Integer)this.getField(0);
        if(otherValue0 != null) {
            // When both sides are set they add, e.g. 3 + 4 = 7, and int addition wraps past
            // Integer.MAX_VALUE; a side that is unset contributes nothing.
            mergedField = selfValue0 == null ? otherValue0 : Integer.valueOf(otherValue0.intValue() + selfValue0.intValue());
        } else {
            mergedField = selfValue0;
        }

        if(mergedField != null) {
            this.setInt(0, 1, ((Integer)mergedField).intValue());
        }

        Map mergedField1;
        Map otherValue1 = (Map)other.getField(1);
        Map selfValue1 = (Map)this.getField(1);
        if(otherValue1 != null) {
            if(selfValue1 != null) {
                // The copy starts from the other's map, so neither input map is modified; this
                // record's entries are then added on top.
                HashMap mergedField0 = new HashMap(otherValue1);
                Iterator iterator = selfValue1.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry entry = (Entry)iterator.next();
                    // Entries of this record's map with a null value are skipped, which leaves the
                    // other's value for that key untouched.
                    if(entry.getValue() != null) {
                        Integer existingValue = (Integer)mergedField0.get(entry.getKey());
                        // Example: other {a=2, b=1} and this {a=3, c=5} give {a=5, b=1, c=5}.
                        if(existingValue == null) {
                            mergedField0.put(entry.getKey(), entry.getValue());
                        } else {
                            mergedField0.put(entry.getKey(), Integer.valueOf(existingValue.intValue() + ((Integer)entry.getValue()).intValue()));
                        }
                    }
                }

                mergedField1 = mergedField0;
            } else {
                // Only the other record has weights, so its map object itself is passed to
                // setWeights.
                mergedField1 = otherValue1;
            }
        } else {
            mergedField1 = selfValue1;
        }

        if(mergedField1 != null) {
            this.setWeights(mergedField1);
        }

        Object mergedField2;
        Integer otherValue2 = (Integer)other.getField(2);
        Integer selfValue2 = (Integer)this.getField(2);
        if(otherValue2 != null) {
            // total merges by the same add-or-take rule as count.
            mergedField2 = selfValue2 == null ? otherValue2 : Integer.valueOf(otherValue2.intValue() + selfValue2.intValue());
        } else {
            mergedField2 = selfValue2;
        }

        if(mergedField2 != null) {
            this.setInt(2, 1, ((Integer)mergedField2).intValue());
        }

        return this;
    }
}
