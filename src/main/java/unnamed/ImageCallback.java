package unnamed;

/**
 * A tap on the image toggles the gallery controls.
 */
final class ImageCallback implements ImageLoadCallback {
   final ImageItemHolder holder;

   ImageCallback(ImageItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onTap() {
      this.holder.listener.toggleControls();
   }
}
