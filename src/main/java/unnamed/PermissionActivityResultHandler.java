/*
 * Handles the activity result of an overlay permission request. The outcome depends only on
 * whether AppInfo.canDrawOverlays allows the host activity to draw overlays when the result
 * arrives, not on requestCode or data.
 */
package unnamed;

import android.content.Intent;

import java.util.Collections;
import java.util.Vector;

public final class PermissionActivityResultHandler implements ActivityResultCallback
{
    final BaseBrowserActivity host;
    final PermissionOutcomeCallback callback;
    final Vector permissions;

    public PermissionActivityResultHandler(BaseBrowserActivity host, PermissionOutcomeCallback callback, Vector permissions)
    {
        this.host = host;
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public final void onActivityResult(int requestCode, Intent data)
    {
        // Exactly one callback method runs per result: onPermissionGranted when overlays are
        // allowed, otherwise onPermissionDenied.
        if (AppInfo.canDrawOverlays(this.host))
        {
            Collections.unmodifiableList(this.permissions);
            this.callback.onPermissionGranted();
        }
        else
        {
            Collections.unmodifiableList(this.permissions);
            this.callback.onPermissionDenied();
        }
    }
}
