/*
 * Avatar image target for the drawer header: bitmaps become avatar drawables built with the
 * drawer's context, and a load counts as attached only while the drawer is open.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class DrawerAvatarLoader extends AvatarImageTarget
{
    final NavigationDrawerController controller;

    DrawerAvatarLoader(NavigationDrawerController navigationDrawerController, ImageView imageView)
    {
        super(imageView, 2130837966, 2130837581);
        controller = navigationDrawerController;
    }

    @Override
    protected final Drawable toDrawable(Bitmap bitmap)
    {
        return AppInfo.createAvatarDrawable(bitmap, controller.drawer.getContext());
    }

    @Override
    protected final boolean isAttached()
    {
        // Attachment follows drawer openness, so a load that finishes after the drawer closed is
        // treated as detached.
        return controller.isOpen();
    }
}
