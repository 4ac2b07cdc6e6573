package unnamed;

import android.content.Intent;

/**
 * Hears how an activity that the browser started for a result ended.
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, Intent data);
}
