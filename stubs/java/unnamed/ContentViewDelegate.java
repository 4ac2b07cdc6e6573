// Stand-in for the web engine's ContentViewClient, under the name the app uses: what a content
// view asks of the app. The defaults do nothing; system keys are left to the app.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.KeyEvent;

public class ContentViewDelegate {
    public void onUpdateUrl(String url) {
    }

    public boolean supportsSelectionPreview() {
        return false;
    }

    public void onSelectionEvent(int event, Rect bounds) {
    }

    public void onSelectionPreview(Bitmap preview, Rect offsets) {
    }

    public boolean shouldOverrideKeyEvent(KeyEvent event) {
        return event.isSystem();
    }

    public void onOffsetsChanged(float left, float top) {
    }
}
