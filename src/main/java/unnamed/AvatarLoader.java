/*
 * Avatar image target for the account sheet header: bitmaps become drawables through
 * AppInfo.createAvatarDrawable with the dialog's context, and attachment is reported from whether
 * the dialog is still added.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class AvatarLoader extends AvatarImageTarget {
    final AccountSheetDialog owner;

    AvatarLoader(AccountSheetDialog owner, ImageView view, int placeholder, int error) {
        super(view, placeholder, error);
        this.owner = owner;
    }

    @Override
    protected final Drawable toDrawable(Bitmap bitmap) {
        return AppInfo.createAvatarDrawable(bitmap, owner.getContext());
    }

    @Override
    protected final boolean isAttached() {
        return owner.isAdded();
    }
}
