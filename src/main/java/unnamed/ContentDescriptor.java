/*
 * Read-only description of one content item and its bytes.
 */
package unnamed;

public interface ContentDescriptor {
    String getName();

    String getPath();

    String getMimeType();

    int getSize();

    byte[] getData();

    boolean isValid();
}
