// Stand-in for Google Play services' GCM Network Manager TaskParams, under the name the app uses:
// the tag and extras of a scheduled task that is due.
package unnamed;

import android.os.Bundle;

public final class TaskParams {
    public final String tag;
    public final Bundle extras;

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }
}
