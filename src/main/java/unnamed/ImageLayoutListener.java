package unnamed;

import android.view.View;

final class ImageLayoutListener implements View.OnLayoutChangeListener {
    final ImageLayout owner;

    ImageLayoutListener(ImageLayout imageLayout) {
        this.owner = imageLayout;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Loads whatever url is current at layout time, then unregisters, so one setImage causes
        // at most one deferred load.
        this.owner.loadImage(this.owner.imageUrl, this.owner.loadOnLayout);
        this.owner.imageContainer.removeOnLayoutChangeListener(this);
    }
}
