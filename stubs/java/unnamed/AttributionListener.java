// Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener, under the name the app uses. The
// stand-in reaches no server, so it never reports conversion data.
package unnamed;

public interface AttributionListener {
}
