/*
 * Immutable pair of longs stored as a two-element JSON array, with EMPTY holding zeros for an
 * unset record.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Install time record, persisted as a JSON array of two longs.
 */
public final class InstallTimeRecord {
    public static final InstallTimeRecord EMPTY = new InstallTimeRecord(0, 0);

    public final long first;

    public final long second;

    public InstallTimeRecord(long first, long second) {
        this.first = first;
        this.second = second;
    }

    static InstallTimeRecord parse(String json) {
        try {
            JSONArray a = new JSONArray(json);
            long first = a.getLong(0);
            long second = a.getLong(1);
            return new InstallTimeRecord(first, second);
        } catch (JSONException ex) {
            return null;
        }
    }
}
