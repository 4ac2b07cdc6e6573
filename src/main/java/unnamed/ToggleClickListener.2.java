package unnamed;

import android.view.View;

/**
 * A tap on the gallery root shows or hides the controls and counter together.
 */
final class ToggleClickListener implements View.OnClickListener {

    final ImageGalleryFragment fragment;

    ToggleClickListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.toggleControls();
    }
}
