// Stand-in for the AppsFlyer SDK's AppsFlyerProperties, under the name the app uses: the SDK's
// settings; loaded tells whether the saved ones were merged in.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SdkProperties {
    private static final SdkProperties instance = new SdkProperties();
    public final Map<String, Object> values = new HashMap<>();
    public boolean loaded;

    public static SdkProperties getInstance() {
        return instance;
    }

    public void set(String key, boolean value) {
        values.put(key, value);
    }
}
