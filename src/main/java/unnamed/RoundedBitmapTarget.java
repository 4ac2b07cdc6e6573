/*
 * Picasso target that shows a loaded bitmap in the image view, with its corners rounded by a
 * radius read from a dimension resource. A failed load runs readyCallback instead, so
 * readyCallback must be set before a failure can be reported.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class RoundedBitmapTarget implements Target {
    private final ImageView imageView;
    Runnable readyCallback;
    private final float cornerRadius;

    public RoundedBitmapTarget(final ImageView loader) {
        imageView = loader;
        cornerRadius = loader.getResources().getDimension(2131427665);
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        imageView.setImageDrawable(DrawableUtils.createRoundedBitmap(bitmap, cornerRadius));
    }

    @Override
    public final void onBitmapFailed(final Drawable errorDrawable) {
        readyCallback.run();
    }

    @Override
    public final void onPrepareLoad(final Drawable placeHolderDrawable) {
    }
}
