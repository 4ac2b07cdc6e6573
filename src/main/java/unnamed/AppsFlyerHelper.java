/*
 * Wraps the attribution SDK behind static calls that share one store and a few static fields. init
 * runs once per process: it sets the currency, the customer id and property flags, registers a
 * conversion listener that fills dataStore, and counts app starts in preferences. startTracking
 * separately loads saved SDK properties and hooks app foreground tracking. The getters only read
 * dataStore, so they return whatever conversion data has arrived so far.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.appsflyer.AppsFlyerConversionListener;
import com.opera.android.browser.obml.Platform;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is an AppsFlyer integration facade.
 */
public final class AppsFlyerHelper
{
    /**
     * Shared with the ConversionListenerAdapter built in init; getCampaign, getMediaSource and
     * getAppsFlyerId read their keys from it.
     */
    private static final AppsFlyerCampaignStore dataStore = new AppsFlyerCampaignStore();

    /**
     * Set only at the end of init; after that, further init calls return at once.
     */
    private static boolean initialized;

    private static Context appContext;

    private static SharedPreferences prefs;

    public static void init(Context context, AppsFlyerConversionListener listener)
    {
        if(initialized) return;

        appContext = context.getApplicationContext();
        prefs = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        dataStore.listener = listener;

        AttributionSdk.getInstance();
        AttributionSdk.setCurrencyCode("USD");

        AttributionSdk.getInstance();
        // The cookies client id serves as both the app user id and the customer user id, and is
        // recorded under both names.
        String appUserId = Platform.getCookiesClient();
        DebugRecorder.getInstance().record("setAppUserId", new String[]{appUserId});
        DebugRecorder.getInstance().record("setCustomerUserId", new String[]{appUserId});
        SdkLogger.info("setCustomerUserId = " + appUserId);
        AttributionSdk.setProperty("AppUserId", appUserId);
        SdkProperties.getInstance().set("useHttpFallback", false);
        SdkProperties.getInstance().set("shouldLog", false);

        // The conversion listener is registered only if conversion data holds no keys yet when
        // init runs.
        if(dataStore.conversionData.keySet().isEmpty())
        {
            AttributionSdk.getInstance();
            ConversionListenerAdapter adapter = new ConversionListenerAdapter(dataStore);
            DebugRecorder.getInstance().recordCall("registerConversionListener");
            AttributionSdk.conversionListener = adapter;
        }

        // The "User" event is sent once, on the fourth start
        int startCount = prefs.getInt("start_count", 0);
        // Example: a stored 3 becomes 4 and is saved, then the event fires; on later starts the
        // stored 4 skips this block, so the count never goes past 4.
        if(startCount < 4)
        {
            prefs.edit().putInt("start_count", ++startCount).apply();
            if(startCount >= 4)
            {
                AttributionSdk sdk = AttributionSdk.getInstance();
                Context eventContext = appContext;
                // The event values are empty and only reach the debug record; track receives just
                // the context and the event name.
                JSONObject eventValues = new JSONObject(new HashMap());
                DebugRecorder.getInstance().record("trackEvent", new String[]{"User", eventValues.toString()});
                sdk.track(eventContext, "User");
            }
        }

        initialized = true;
    }

    public static void startTracking(Application application)
    {
        AttributionSdk sdk = AttributionSdk.getInstance();
        DebugRecorder.getInstance().record("startTracking", new String[]{"YOUR_APPSFLYER_DEV_KEY"});
        SdkLogger.log("Build Number: 314");
        AttributionSdk.setProperty("AppsFlyerKey", "YOUR_APPSFLYER_DEV_KEY");
        SdkLogger.logDevKey("YOUR_APPSFLYER_DEV_KEY");
        // A non-null foreground listener means tracking has already started, so repeat calls on
        // API 14 and up do nothing; below API 14 it stays null, and each call tracks again.
        if(sdk.foregroundListener == null)
        {
            SdkProperties properties = SdkProperties.getInstance();
            Context applicationContext = application.getApplicationContext();
            if(!properties.loaded)
            {
                String saved = applicationContext.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
                        .getString("savedProperties", null);
                if(saved != null)
                {
                    SdkLogger.debug("Loading properties..");
                    try
                    {
                        JSONObject object = new JSONObject(saved);
                        Iterator<String> keys = object.keys();
                        while(keys.hasNext())
                        {
                            String key = keys.next();
                            // Values already set in memory win; saved values fill only the missing
                            // keys.
                            if(properties.values.get(key) == null)
                                properties.values.put(key, object.getString(key));
                        }
                        // Reached only when the whole JSON parses; on JSONException, or when no
                        // string was saved, loaded stays false and the next call tries again.
                        properties.loaded = true;
                    }
                    catch(JSONException e)
                    {
                        SdkLogger.error(e);
                    }
                    SdkLogger.debug("Done loading properties: " + properties.loaded);
                }
            }
            // From API 14 on, launches are reported by the foreground tracker; older versions
            // track one launch here with a null event name.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                ForegroundTracker.init(application);
                sdk.foregroundListener = new SdkLogger(sdk);
                ForegroundTracker.getInstance().listener = sdk.foregroundListener;
            }
            else
            {
                SdkLogger.info("SDK<14 call trackAppLaunch manually");
                sdk.track(application.getApplicationContext(), null);
            }
        }
    }

    public static String getCampaign()
    {
        return dataStore.get("campaign");
    }

    public static String getMediaSource()
    {
        return dataStore.get("media_source");
    }

    public static String getAppsFlyerId()
    {
        return dataStore.get("appsflyer_id");
    }
}
