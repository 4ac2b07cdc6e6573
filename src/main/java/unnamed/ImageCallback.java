/*
 * Toggles the gallery controls through the holder's listener whenever the zoomable image set up by
 * PhotoViewAttacher is tapped, whatever the tap position.
 */
package unnamed;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

final class ImageCallback implements PhotoViewAttacher.OnViewTapListener {
   final ImageItemHolder holder;

   ImageCallback(ImageItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onViewTap(View view, float x, float y) {
      this.holder.listener.toggleControls();
   }
}
