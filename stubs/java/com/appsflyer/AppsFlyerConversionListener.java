// Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener. The stand-in reaches no server, so
// it never reports conversion data.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> data);
}
