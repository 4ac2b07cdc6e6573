/*
 * Receives the granted or denied outcome of a permission request.
 */
package unnamed;

public interface PermissionOutcomeCallback {
    void onPermissionDenied();

    void onPermissionGranted();
}
