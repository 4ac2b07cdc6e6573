/*
 * Reports progress as a float to a single callback.
 */
package unnamed;

public interface ProgressCallback {
    public void onProgress(float progress);
}
