/*
 * Relays the result of an Android runtime permission request to a PermissionDialogDelegate: a
 * grant calls Allow and a denial calls Disallow. PermissionRequestCallback creates one when a
 * quota request is allowed.
 */
package unnamed;

import com.opera.android.op.PermissionDialogDelegate;

final class PermissionGrantCallback implements PermissionOutcomeCallback
{
    final TabDialogDelegate owner;
    final PermissionDialogDelegate delegate;

    PermissionGrantCallback(final TabDialogDelegate owner, PermissionDialogDelegate delegate)
    {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onPermissionGranted()
    {
        this.delegate.Allow();
    }

    @Override
    public final void onPermissionDenied()
    {
        this.delegate.Disallow();
    }
}
