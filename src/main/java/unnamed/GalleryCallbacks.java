package unnamed;

import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

/**
 * Implemented by ImageGalleryFragment. onDownloadFinished may be called off the main thread.
 */
public interface GalleryCallbacks {

    /**
     * Update tool bar buttons.
     */
    void updateButtons();

    /**
     * Download finished callback.
     *
     * @param filePath The path where the image is saved.
     * Can be null if some error occured.
     */
    void onDownloadFinished(boolean ok, String filePath);

    /**
     * Share finished callback.
     *
     * @param ok Result.
     */
    void onShareFinished(boolean ok);

    /**
     * Show/ Hide controls.
     */
    void toggleControls();

    /**
     * The image loader of the gallery's pages.
     */
    Picasso getImageFetcher();

    /**
     * The HTTP client that downloads and shares the gallery's images.
     */
    OkHttpClient getHttpClient();

}
