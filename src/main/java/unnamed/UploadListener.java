/*
 * Receives an upload's outcome after the task finishes, on the thread where AsyncTask runs
 * onPostExecute.
 */
package unnamed;

public interface UploadListener
{
    void onResult(boolean success);
}
