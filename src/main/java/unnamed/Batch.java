/*
 * Holds a name, a list of long ids and a timestamp in slots 0, 1 and 2 of the inherited field
 * store. Setters write through setField or setLong, and getters read back through getField. The
 * ids are handed out only as an unmodifiable view, so changes go through setIds or ensureIds.
 * merge folds another Batch into this one slot by slot and returns this object, so calls can be
 * chained.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Batch extends BinaryRecord {

    private static int typeHash = -871521910;

    public Batch() {
        super(-1);
        // Slots 0 to 2 are registered before any setter runs, and every accessor below addresses
        // one of these indexes.
        super.putDefault(0, 0, false, null);
        super.putDefault(1, 0, false, null);
        super.putDefault(2, 0, false, null);
    }

    public final void setName(String name) {
        this.setField(0, name == null ? 0 : 1, name);
    }

    public final String getName() {
        return (String)this.getField(0);
    }

    public final void setIds(List<Long> ids) {
        this.setField(1, ids == null ? 0 : 1, ids);
    }

    public final List<Long> getIds() {
        List ids = (List)this.getField(1);
        // The view rejects add and remove, so callers who need to edit the ids use ensureIds
        // instead.
        return ids != null ? Collections.unmodifiableList(ids) : null;
    }

    // Returns a wrapped view of the id list, storing a new list first when none is set or it is empty.
    public final List<Long> ensureIds() {
        List ids = (List)this.getField(1);
        Object list;
        // A list that is set but empty is also swapped for a fresh ArrayList before wrapping.
        if(ids == null || ids.isEmpty()) {
            ArrayList value = new ArrayList();
            this.setField(1, 1, value);
            list = this.wrapList(value);
        } else {
            list = this.wrapList(ids);
        }

        return (List<Long>)list;
    }

    public final void setTimestamp(long timestamp) {
        this.setLong(2, 1, timestamp);
    }

    public final long getTimestamp() {
        Long timestamp = (Long)this.getField(2);
        // An unset timestamp reads as 0L, the same as a stored 0.
        return timestamp != null ? timestamp.longValue() : 0L;
    }

    public final void finish() {
        this.incrementCount();
    }

    public final Batch merge(Batch other) {
        Object mergedField;
        String otherValue0 = (String)other.getField(0);
        String selfValue0 = (String)this.getField(0);
        if(otherValue0 != null) {
            // This record's name wins when both have one; the other's name is used only when this
            // one has none.
            mergedField = selfValue0 != null ? selfValue0 : otherValue0;
        } else {
            mergedField = selfValue0;
        }

        if(mergedField != null) {
            this.setName((String)mergedField);
        }

        Object mergedField0;
        List otherValue1 = (List)other.getField(1);
        List selfValue1 = (List)this.getField(1);
        if(otherValue1 != null) {
            // The other's list is passed first and this one's second; when only one side has a
            // list, that list is stored as is.
            mergedField0 = selfValue1 == null ? otherValue1 : BinaryRecord.concatLists(otherValue1, selfValue1);
        } else {
            mergedField0 = selfValue1;
        }

        if(mergedField0 != null) {
            this.setIds((List)mergedField0);
        }

        Object mergedField1;
        Long otherValue2 = (Long)other.getField(2);
        Long selfValue2 = (Long)this.getField(2);
        if(otherValue2 != null) {
            // Timestamps are added rather than picked: 100 here and 250 in other gives 350, and
            // long addition wraps on overflow.
            mergedField1 = selfValue2 == null ? otherValue2 : Long.valueOf(otherValue2.longValue() + selfValue2.longValue());
        } else {
            mergedField1 = selfValue2;
        }

        if(mergedField1 != null) {
            this.setLong(2, 1, ((Long)mergedField1).longValue());
        }

        return this;
    }
}
