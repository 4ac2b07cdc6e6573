package unnamed;

/**
 * Told whether a permission request ended granted or denied.
 */
public interface PermissionCallback3 {
    void onPermissionDenied();

    void onPermissionGranted();
}
