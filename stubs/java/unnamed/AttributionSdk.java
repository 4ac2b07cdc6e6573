// Stand-in for the AppsFlyer SDK's AppsFlyerLib, under the name the app uses (no registry serves
// the SDK): it reaches no server and records what it is given (currency, properties, tracked
// events, the conversion listener).
package unnamed;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.ArrayList;
import java.util.List;

public final class AttributionSdk {
    private static final AttributionSdk instance = new AttributionSdk();
    public static AppsFlyerConversionListener conversionListener;
    public static String currencyCode;

    /** Event names tracked so far; null stands for an app launch. */
    public final List<String> trackedEvents = new ArrayList<>();
    public SdkLogger foregroundListener;

    public static AttributionSdk getInstance() {
        return instance;
    }

    public static void setCurrencyCode(String code) {
        currencyCode = code;
    }

    public static void setProperty(String key, String value) {
        SdkProperties.getInstance().values.put(key, value);
    }

    public synchronized void track(Context context, String eventName) {
        trackedEvents.add(eventName);
    }
}
