/*
 * Retries the image load when the retry view is clicked, by calling bindContent on the holder
 * again.
 */
package unnamed;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
   final ImageItemHolder holder;

   ReloadClickListener(ImageItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      this.holder.bindContent();
   }
}
