package unnamed;

import com.opera.android.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

final class NewsBarBitmapListener implements Target {
    final NewsBarNotification notification;

    NewsBarBitmapListener(final NewsBarNotification notification) {
        this.notification = notification;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        // The bitmap is dropped if the views are not built yet; failure and a new load leave the
        // current icon.
        if (this.notification.remoteViews != null) {
            this.notification.remoteViews.setImageViewBitmap(R.id.remoteview_notification_icon, bitmap);
            this.notification.updateNotification();
        }
    }

    @Override
    public final void onBitmapFailed(final Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(final Drawable placeHolderDrawable) {
    }
}
