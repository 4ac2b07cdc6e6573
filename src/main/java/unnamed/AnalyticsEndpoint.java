/*
 * Two report endpoint labels, plus a base server URL read from the app.server system property with
 * a built-in fallback.
 */
package unnamed;

public enum AnalyticsEndpoint {
    BASIC("basic"),
    FULL("full");

    public static String BASE_URL = System.getProperty("app.server", "https://stats.example");
    public final String label;

    AnalyticsEndpoint(String uriString) {
        this.label = uriString;
    }
}
