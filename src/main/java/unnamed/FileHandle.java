package unnamed;

/**
 * A downloaded file, either a plain file or a document of a storage provider.
 */
interface FileHandle {
    String getPath();

    long length();

    boolean exists();

    boolean delete();
}
