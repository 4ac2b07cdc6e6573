/*
 * Unchecked exception that BookmarkImporter throws when the model fails to add a folder or URL.
 */
package unnamed;

final class ImportException extends RuntimeException {
    ImportException(String message) {
        super(message);
    }
}
