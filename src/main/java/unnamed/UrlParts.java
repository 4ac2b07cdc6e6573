/*
 * Holds a host, path, query and fragment as strings in slots 0 to 3, registered with true as the
 * third putDefault argument. merge fills only this record's empty parts from another record, and
 * copyTo writes this record's set parts onto a target.
 */
package unnamed;

public final class UrlParts extends BinaryRecord {

    private static int typeHash = 1174664297;

    public UrlParts() {
        super(1);
        super.putDefault(0, 0, true, null);
        super.putDefault(1, 0, true, null);
        super.putDefault(2, 0, true, null);
        super.putDefault(3, 0, true, null);
    }

    public final void setHost(String host) {
        // A null host is stored with flag 0, any other string with flag 1.
        this.setField(0, host == null ? 0 : 1, host);
    }

    public final String getHost() {
        return (String)this.getField(0);
    }

    public final void setPath(String path) {
        this.setField(1, path == null ? 0 : 1, path);
    }

    public final String getPath() {
        return (String)this.getField(1);
    }

    public final void setQuery(String query) {
        this.setField(2, query == null ? 0 : 1, query);
    }

    public final String getQuery() {
        return (String)this.getField(2);
    }

    public final void setFragment(String fragment) {
        this.setField(3, fragment == null ? 0 : 1, fragment);
    }

    public final String getFragment() {
        return (String)this.getField(3);
    }

    public final UrlParts merge(UrlParts other) {
        Object mergedField;
        String otherValue0 = (String)other.getField(0);
        String selfValue0 = (String)this.getField(0);
        if(otherValue0 != null) {
            // This record's host is kept when both are set: host "a" here and "b" in other stays
            // "a".
            mergedField = selfValue0 != null ? selfValue0 : otherValue0;
        } else {
            mergedField = selfValue0;
        }

        // Null only when neither record has a host, and then the slot is left untouched.
        if(mergedField != null) {
            this.setHost((String)mergedField);
        }

        Object mergedField0;
        String otherValue1 = (String)other.getField(1);
        String selfValue1 = (String)this.getField(1);
        if(otherValue1 != null) {
            // Path, query and fragment follow the same keep-this-first rule, each under its own
            // slot.
            mergedField0 = selfValue1 != null ? selfValue1 : otherValue1;
        } else {
            mergedField0 = selfValue1;
        }

        if(mergedField0 != null) {
            this.setPath((String)mergedField0);
        }

        Object mergedField1;
        String otherValue2 = (String)other.getField(2);
        String selfValue2 = (String)this.getField(2);
        if(otherValue2 != null) {
            mergedField1 = selfValue2 != null ? selfValue2 : otherValue2;
        } else {
            mergedField1 = selfValue2;
        }

        if(mergedField1 != null) {
            this.setQuery((String)mergedField1);
        }

        Object mergedField2;
        String otherValue3 = (String)other.getField(3);
        String selfValue3 = (String)this.getField(3);
        if(otherValue3 != null) {
            mergedField2 = selfValue3 != null ? selfValue3 : otherValue3;
        } else {
            mergedField2 = selfValue3;
        }

        if(mergedField2 != null) {
            this.setFragment((String)mergedField2);
        }

        // Returning this allows chaining: a.merge(b).merge(c) takes each part from a if set, else
        // from b, else from c.
        return this;
    }

    /**
     * Where this record has a part, it overwrites the target's; where it has none, the target's
     * part stays. For this {host="x"} and target {host="y", path="/p"}, the target ends with host
     * "x" and path "/p".
     */
    public final UrlParts copyTo(UrlParts target) {
        String value0 = (String)this.getField(0);
        if(value0 != null) {
            target.setHost(value0);
        }

        String value1 = (String)this.getField(1);
        if(value1 != null) {
            target.setPath(value1);
        }

        String value2 = (String)this.getField(2);
        if(value2 != null) {
            target.setQuery(value2);
        }

        String value3 = (String)this.getField(3);
        if(value3 != null) {
            target.setFragment(value3);
        }

        // Returns the target, not this, so further calls act on the target.
        return target;
    }
}
