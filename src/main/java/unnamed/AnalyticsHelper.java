package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/** The session data that AnalyticsServiceConnector hands to the analytics service. */
final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    /** The stored values of the search tracker's preferences, each as a string. */
    static Bundle createDataBundle(Context context) {
        Bundle data = new Bundle();
        for (Map.Entry<String, ?> entry :
                context.getSharedPreferences("opera_osp_local_attributes", Context.MODE_PRIVATE).getAll().entrySet()) {
            data.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return data;
    }
}
