package unnamed;

import com.opera.android.R;
import android.graphics.Bitmap;

final class NewsBarBitmapListener implements BitmapCallback {
    final NewsBarNotification notification;

    NewsBarBitmapListener(final NewsBarNotification notification) {
        this.notification = notification;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        // The bitmap is dropped if the views are not built yet; failure and cancellation leave the
        // current icon.
        if (this.notification.remoteViews != null) {
            this.notification.remoteViews.setImageViewBitmap(R.id.remoteview_notification_icon, bitmap);
            this.notification.updateNotification();
        }
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onPrepareLoad() {
    }
}
