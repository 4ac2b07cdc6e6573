/*
 * Record with an int total in field 0 and two string-to-int maps, counts in field 1 and weights in
 * field 2. Getters return 0 or null for unset fields and read-only views of the maps. mergeFrom
 * adds another record into this one field by field. Totals are summed, and both maps are summed
 * key by key, counts inline and weights through sumMaps, with the same result.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetricRecord extends BinaryRecord {
    private static int typeHash = 194805345;

    public MetricRecord() {
        super(1);
        putDefault(0, 0, false, null);
        putDefault(1, 0, false, null);
        putDefault(2, 0, false, null);
    }

    public final void setTotal(int value) {
        setInt(0, 1, value);
    }

    public final int getTotal() {
        Integer value = (Integer) getField(0);
        return value != null ? value : 0;
    }

    public final void setCounts(Map<String, Integer> value) {
        // Passes 0 as the second argument for null and 1 otherwise, as the other map setter does.
        setField(1, value == null ? 0 : 1, value);
    }

    public final Map<String, Integer> getCounts() {
        Map<String, Integer> value = (Map<String, Integer>) getField(1);
        return value != null ? Collections.unmodifiableMap(value) : null;
    }

    public final void setWeights(Map<String, Integer> value) {
        setField(2, value == null ? 0 : 1, value);
    }

    /** Sums both maps key by key; returns the other map as is when one of them is null. */
    private static Map<String, Integer> sumMaps(Map<String, Integer> other, Map<String, Integer> local) {
        if (other == null) {
            return local;
        }
        if (local == null) {
            return other;
        }
        // Copies other into a new map, so neither input is changed. Example: other {a:1} and local
        // {a:2, b:5} give {a:3, b:5}.
        Map<String, Integer> dest = new HashMap<>(other);
        for (Map.Entry<String, Integer> entry : local.entrySet()) {
            // Null values in local are skipped, so a key set to null there keeps other's value.
            if (entry.getValue() == null) {
                continue;
            }
            Integer destVal = dest.get(entry.getKey());
            if (destVal == null) {
                dest.put(entry.getKey(), entry.getValue());
                continue;
            }
            // Sums wrap on overflow like any int addition.
            dest.put(entry.getKey(), Integer.valueOf(entry.getValue() + destVal));
        }
        return dest;
    }

    public final Map<String, Integer> getWeights() {
        Map<String, Integer> value = (Map<String, Integer>) getField(2);
        return value != null ? Collections.unmodifiableMap(value) : null;
    }

    public final MetricRecord mergeFrom(MetricRecord other) {
        Map<String, Integer> maybeOtherMap;
        Map<String, Integer> maybeLocalMap;

        Integer maybeOtherInt = (Integer) other.getField(0);
        Integer maybeLocalInt = (Integer) getField(0);
        if (maybeOtherInt == null) {
            maybeOtherInt = maybeLocalInt;
        } else {
            // Example: totals 5 and 7 give 12, and a missing total on either side keeps the other.
            maybeOtherInt = maybeLocalInt == null ? maybeOtherInt : Integer.valueOf(maybeOtherInt + maybeLocalInt);
        }
        if (maybeOtherInt != null) {
            setInt(0, 1, maybeOtherInt);
        }

        maybeOtherMap = (Map<String, Integer>) other.getField(1);
        maybeLocalMap = (Map<String, Integer>) getField(1);
        // When other's map is null, the local map is kept and stored again. When only local is
        // null, other's map is stored as is.
        if (maybeOtherMap != null) {
            if (maybeLocalMap != null) {
                Map<String, Integer> dest = new HashMap<>(maybeOtherMap);
                for (Map.Entry<String, Integer> entry : maybeLocalMap.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    Integer destVal = dest.get(entry.getKey());
                    if (destVal == null) {
                        dest.put(entry.getKey(), entry.getValue());
                        continue;
                    }
                    dest.put(entry.getKey(), Integer.valueOf(entry.getValue() + destVal));
                }
                maybeOtherMap = dest;
            }
            maybeLocalMap = maybeOtherMap;
        }
        if (maybeLocalMap != null) {
            setCounts(maybeLocalMap);
        }

        // Weights use the same summing rule as counts, through the helper.
        maybeOtherMap = sumMaps((Map<String, Integer>) other.getField(2), (Map<String, Integer>) getField(2));
        if (maybeOtherMap != null) {
            setWeights(maybeOtherMap);
        }
        return this;
    }
}
