/*
 * One-shot layout listener for ImageLayout's deferred load: on the container's first layout change
 * it loads the owner's current imageUrl with its loadOnLayout setting, then unregisters itself.
 */
package unnamed;

import android.view.View;

final class ImageLayoutListener implements View.OnLayoutChangeListener {
    final ImageLayout owner;

    ImageLayoutListener(ImageLayout imageLayout) {
        this.owner = imageLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // imageUrl is read now rather than at registration, so the latest setImage call wins.
        this.owner.loadImage(this.owner.imageUrl, this.owner.loadOnLayout);
        this.owner.imageContainer.removeOnLayoutChangeListener(this);
    }
}
