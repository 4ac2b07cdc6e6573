/*
 * Receives the snapshot taken when the current tab with an internal page is closed. Success and
 * failure alike show an overlay built from the bitmap, which may be null, then remove the tab and
 * dismiss the overlay.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

final class ThumbnailCallback implements BitmapSink {
    final TabLoadingController manager;
    final Tab2 tab;

    ThumbnailCallback(TabLoadingController tabLoadingController, Tab2 tab) {
        manager = tabLoadingController;
        this.tab = tab;
    }

    @Override
    public final void fail() {
        applyThumbnail(null);
    }

    @Override
    public final void accept(Bitmap bitmap) {
        applyThumbnail(bitmap);
    }

    private void applyThumbnail(Bitmap bitmap) {
        Activity activity = manager.fragment.getActivity();
        ThumbnailOverlay overlay = ThumbnailOverlay.create(activity.getWindow().getDecorView(), manager.tabStore, bitmap);
        overlay.show();
        manager.tabModel.removeTab(tab);
        overlay.pendingAction = null;
        overlay.dismiss();
    }
}
