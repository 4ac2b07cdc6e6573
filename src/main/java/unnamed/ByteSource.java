/*
 * Supplies the raw bytes of an upload payload; the social binding requests return one.
 */
package unnamed;

public interface ByteSource {
    byte[] getBytes();
}
