/*
 * Forwards each bitmap delivered through the icon callback straight to the stored BitmapSink; the
 * tab is only held.
 */
package unnamed;

import android.graphics.Bitmap;

final class BitmapConsumer implements IconCallback {
    final Tab tab;
    final BitmapSink sink;

    BitmapConsumer(Tab tab, BitmapSink sink) {
        this.tab = tab;
        this.sink = sink;
    }

    @Override
    public final void onIconReady(Bitmap bitmap) {
        sink.accept(bitmap);
    }
}
