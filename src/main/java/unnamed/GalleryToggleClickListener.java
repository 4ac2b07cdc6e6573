/*
 * Toggles the gallery's controls and counter when the gallery root view is clicked.
 */
package unnamed;

import android.view.View;

final class GalleryToggleClickListener implements View.OnClickListener {

    final ImageGalleryFragment fragment;

    GalleryToggleClickListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.toggleControls();
    }
}
