package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads the avatar into the profile image and rounds the bitmap before it is shown.
 */
final class ProfileImageLoader
extends AvatarImageTarget {
    final PhoneToolbar toolbar;

    ProfileImageLoader(PhoneToolbar phoneToolbar, ImageView imageView) {
        super(imageView, 2130837920, 2130837581);
        this.toolbar = phoneToolbar;
    }

    @Override
    protected final Drawable toDrawable(Bitmap bitmap) {
        return AppInfo.createAvatarDrawable(bitmap, this.toolbar.root.getContext());
    }

    @Override
    protected final boolean isAttached() {
        // Counts as attached only while the profile image is VISIBLE. Once it is hidden, it is
        // treated as detached.
        return this.toolbar.profileImage.getVisibility() == View.VISIBLE;
    }
}
