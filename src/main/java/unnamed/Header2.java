/*
 * Stores eight indexed values on a BinaryRecord: a version number, four strings, a string list, a
 * string map and an integer priority. Typed setters write each value by index through setField,
 * setLong or setInt, and getters read it back through getField. Object setters pass 0 as the
 * second argument for null and 1 otherwise, and primitive setters always pass 1. mergeFrom folds
 * another Header2 into this one field by field, and Settings2.mergeFrom calls it when both records
 * hold a header.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Header2 extends BinaryRecord {
    private static int schemaVersion = -1454741822;

    /**
     * Registers a null default for each of indices 0 to 7, the same indices the accessors below
     * use.
     */
    public Header2() {
        super(1);
        putDefault(0, 0, false, null);
        putDefault(1, 0, false, null);
        putDefault(2, 0, false, null);
        putDefault(3, 0, false, null);
        putDefault(4, 0, false, null);
        putDefault(5, 0, false, null);
        putDefault(6, 0, false, null);
        putDefault(7, 0, false, null);
    }

    public final void setVersion(long version) {
        setLong(0, 1, version);
    }

    /**
     * Returns 0 when getField gives null, so an unset version and a version set to 0 read the same
     * here.
     */
    public final long getVersion() {
        Long version = (Long) getField(0);
        return ((version != null) ? version : 0L);
    }

    public final void setLabel(String label) {
        setField(1, ((label == null) ? 0 : 1), label);
    }

    public final String getLabel() {
        return (String) getField(1);
    }

    public final void setPath(String path) {
        setField(2, ((path == null) ? 0 : 1), path);
    }

    public final String getPath() {
        return (String) getField(2);
    }


    public final void setTags(List<String> tags) {
        setField(3, ((tags == null) ? 0 : 1), tags);
    }

    /**
     * Gives an unmodifiable view of the stored list, so changes must go through setTags; returns
     * null, not an empty list, when unset.
     */
    public final List<String> getTags() {
        List tags = (List) getField(3);
        return ((tags != null) ? Collections.unmodifiableList(tags) : null);
    }

    public final void setHost(String host) {
        setField(4, ((host == null) ? 0 : 1), host);
    }

    public final String getHost() {
        return (String) getField(4);
    }

    public final void setRegion(String region) {
        setField(5, ((region == null) ? 0 : 1), region);
    }

    public final String getRegion() {
        return (String) getField(5);
    }

    public final void setAttributes(Map<String, String> attributes) {
        setField(6, ((attributes == null) ? 0 : 1), attributes);
    }

    public final Map<String, String> getAttributes() {
        Map attributes = (Map) getField(6);
        return ((attributes != null) ? Collections.unmodifiableMap(attributes) : null);
    }

    public final void setPriority(int priority) {
        setInt(7, 1, priority);
    }

    public final int getPriority() {
        Integer priority = (Integer) getField(7);
        return ((priority != null) ? priority : 0);
    }

    // Fields set here win; unset ones are taken from other, lists are joined and counters summed.
    public final Header2 mergeFrom(Header2 other) {
        // Version is summed, not replaced: own 5 and other 3 give 8. If only one side is set, that
        // value is kept, and if neither is set, field 0 is left alone. Long addition wraps on
        // overflow without error.
        Long otherVersion = (Long) other.getField(0);
        Long version = (Long) getField(0);
        if (otherVersion != null) {
            if (version == null) {
                version = otherVersion;
            } else {
                version = (otherVersion + version);
            }
        }
        if (version != null) {
            setLong(0, 1, version);
        }
        String otherLabel = (String) other.getField(1);
        String label = (String) getField(1);
        // This record's label wins, and other's is used only when this one has none; path, host
        // and region below follow the same rule.
        if ((otherLabel != null) && (label == null)) {
            label = otherLabel;
        }
        if (label != null) {
            setLabel(label);
        }
        String otherPath = (String) other.getField(2);
        String path = (String) getField(2);
        if ((otherPath != null) && (path == null)) {
            path = otherPath;
        }
        if (path != null) {
            setPath(path);
        }
        List otherTags = (List) other.getField(3);
        List tags = (List) getField(3);
        if (otherTags != null) {
            if (tags == null) {
                tags = otherTags;
            } else {
                // When both lists are set, concatLists receives other's list first and this
                // record's list second.
                tags = BinaryRecord.concatLists(otherTags, tags);
            }
        }
        if (tags != null) {
            setTags(tags);
        }
        String otherHost = (String) other.getField(4);
        String host = (String) getField(4);
        if ((otherHost != null) && (host == null)) {
            host = otherHost;
        }
        if (host != null) {
            setHost(host);
        }
        String otherRegion = (String) other.getField(5);
        String region = (String) getField(5);
        if ((otherRegion != null) && (region == null)) {
            region = otherRegion;
        }
        if (region != null) {
            setRegion(region);
        }
        Map otherAttributes = (Map) other.getField(6);
        Map attributes = (Map) getField(6);
        if (otherAttributes != null) {
            if (attributes == null) {
                attributes = otherAttributes;
            } else {
                // When both maps are set, the code starts from a copy of other's map so that
                // other's map is not changed, then lays this record's non-null entries over it.
                // Example: other {a=1, b=2} and own {b=9, c=null} give {a=1, b=9}; c is dropped
                // because its value is null.
                otherAttributes = new HashMap<String, String>(otherAttributes);
                // non-null entries set here override those from other
                for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) attributes.entrySet())) {
                    if (entry.getValue() != null) {
                        otherAttributes.get(entry.getKey());
                        otherAttributes.put(entry.getKey(), entry.getValue());
                    }
                }
                attributes = otherAttributes;
            }
        }
        if (attributes != null) {
            setAttributes(attributes);
        }
        Integer otherPriority = (Integer) other.getField(7);
        Integer priority = (Integer) getField(7);
        if (otherPriority != null) {
            if (priority == null) {
                priority = otherPriority;
            } else {
                // Priority is summed like version: own 2 and other 3 give 5; int addition wraps on
                // overflow.
                priority = (otherPriority.intValue() + priority.intValue());
            }
        }
        if (priority != null) {
            setPriority(priority.intValue());
        }
        // Returns this record itself; Settings2.mergeFrom stores the returned value back with
        // setHeader.
        return this;
    }

}
