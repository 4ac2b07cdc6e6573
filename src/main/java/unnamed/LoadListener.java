/*
 * Passes the Picasso load result to the image holder: success calls markReady, and failure calls
 * onReady, which shows the retry view.
 */
package unnamed;

import com.squareup.picasso.Callback;

final class LoadListener implements Callback {
   final ImageItemHolder holder;

   LoadListener(ImageItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onSuccess() {
      this.holder.markReady();
   }

   @Override
   public final void onError() {
      this.holder.onReady();
   }
}
