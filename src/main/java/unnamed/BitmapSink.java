/*
 * Callback that receives either a bitmap through accept, or a failure through fail.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapSink {
	void fail();

	void accept(Bitmap bitmap);
}
