/*
 * Callback that receives a permission request's code, the requested permissions and their matching
 * grant results.
 */
package unnamed;

public interface OnRequestPermissionsResultCallback {
    void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults);
}
