/*
 * Exposes an integer code that BinaryRecord and StreamUtils write in place of the object.
 */
package unnamed;

public interface CodedEnum {
    int getCode();
}
