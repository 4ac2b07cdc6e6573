/*
 * Byte array that BinaryRecord writes as is, with no length prefix.
 */
package unnamed;

public final class FixedBytes {
    protected byte[] bytes;
}
