/*
 * Continues a gallery download after the storage permission request. On grant, it starts a
 * DownloadTask for the item at the position captured when the button was clicked; on denial, it
 * reports a failed download to the fragment.
 */
package unnamed;

import okhttp3.OkHttpClient;

final class GalleryDownloadPermissionCallback implements PermissionOutcomeCallback {

    final ImageGalleryFragment owner;

    final int position;

    GalleryDownloadPermissionCallback(ImageGalleryFragment owner, int pos) {
        this.owner = owner;
        position = pos;
    }

    @Override
    public final void onPermissionGranted() {
        ImagePagerAdapter adapter = owner.adapter;
        int position = this.position;

        // Only a ready item is downloaded; the position was already checked against itemCount in
        // the click listener.
        if (adapter.media.get(position).ready) {
            MediaItem item = adapter.media.get(position);
            OkHttpClient httpClient = AppInfo.getHttpClient();
            new DownloadTask(item, httpClient).execute(new Void[0]);
        }
    }

    @Override
    public final void onPermissionDenied() {
        owner.onDownloadFinished(false, null);
    }
}
