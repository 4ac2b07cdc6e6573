/*
 * Record holding one optional string-to-long map in field 0. The getter returns a read-only view,
 * or null while unset.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LongMapRecord extends BinaryRecord {
    private static int typeHash = -948104326;

    public LongMapRecord() {
        super(-1);
        putDefault(0, 0, false, null);
    }

    public final void setCounters(Map<String, Long> value) {
        // The second argument is 0 for null and 1 otherwise.
        setField(0, value == null ? 0 : 1, value);
    }

    public final Map<String, Long> getCounters() {
        Map<String, Long> value = (Map<String, Long>) getField(0);
        return value != null ? Collections.unmodifiableMap(value) : null;
    }
}
