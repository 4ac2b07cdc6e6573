package unnamed;

/**
 * Success marks the page ready. Failure calls onReady, which shows retry.
 */
final class LoadListener implements LoadCallback {
   final ImageItemHolder holder;

   LoadListener(ImageItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onLoaded() {
      this.holder.markReady();
   }

   @Override
   public final void onFailed() {
      this.holder.onReady();
   }
}
