/*
 * Callback that takes an int and an Intent when an activity result is delivered.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int i, Intent intent);
}
