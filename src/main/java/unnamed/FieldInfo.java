/*
 * Registered default for one field: whether writeTo keeps the current value (explicit), the
 * default value, and its tag cut to a byte.
 */
package unnamed;

public final class FieldInfo {
    public final boolean explicit;
    public final Object value;
    public final byte tag;
    FieldInfo(boolean required, int fieldTag, Object value) {
        this.explicit = required;
        this.value = value;
        this.tag = (byte) fieldTag;
    }
}
