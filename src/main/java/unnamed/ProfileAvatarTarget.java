/*
 * Avatar target for the profile screen. It passes the same drawable resource twice to the base and
 * turns loaded bitmaps into avatar drawables using the fragment's context. It reports itself
 * attached only while the fragment is added.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class ProfileAvatarTarget extends AvatarImageTarget {
    final SocialProfileFragment profile;

    ProfileAvatarTarget(SocialProfileFragment profile, ImageView imageView) {
        super(imageView, 2130837581, 2130837581);
        this.profile = profile;
    }

    @Override
    protected final Drawable toDrawable(Bitmap bitmap) {
        return AppInfo.createAvatarDrawable(bitmap, profile.getContext());
    }

    @Override
    protected final boolean isAttached() {
        return profile.isAdded();
    }
}
