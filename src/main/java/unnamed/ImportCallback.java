/*
 * Receives either success or failure from OldBookmarkImporter.importBookmarks.
 */
package unnamed;

interface ImportCallback
{
    void onImportFailed();
    
    void onImportSucceeded();
}
