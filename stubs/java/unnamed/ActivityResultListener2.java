// Stand-in for the web engine's WindowAndroid.IntentCallback, under the name the app uses.
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;

import org.chromium.ui.base.WindowAndroid;

public interface ActivityResultListener2 {
    void onIntentCompleted(WindowAndroid window, int resultCode, ContentResolver contentResolver, Intent data);
}
