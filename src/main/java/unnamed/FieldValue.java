/*
 * Stored value of one field, with its encoding type code, its tag cut to a byte, and the field's
 * FieldInfo, which is null when no default was registered.
 */
package unnamed;

public final class FieldValue {
    public final byte type;
    public final byte tag;
    public final Object value;
    public final FieldInfo info;
    public FieldValue(byte type, int tag, Object value, FieldInfo info) {
        this.type = type;
        this.tag = (byte) tag;
        this.value = value;
        this.info = info;
    }
}
