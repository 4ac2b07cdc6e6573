// Stand-in for the web engine's WindowAndroid.PermissionCallback, under the name the app uses.
package unnamed;

public interface PermissionResultCallback {
    void onPermissionsResult(String[] permissions, int[] grantResults);
}
