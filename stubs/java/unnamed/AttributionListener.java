// Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener, under the name the app uses. The
// stand-in reaches no server, so it never reports conversion data.
package unnamed;

import java.util.Map;

public interface AttributionListener {
    void onInstallConversionDataLoaded(Map<String, String> data);
}
