/*
 * Maps each remote suggestion endpoint to the path segment used in its request URL.
 */
package unnamed;

public enum SnowEndpoint {
    TOP("ofa_top"),
    SEARCH("s"),
    DOMAIN("get"),
    ICON("icon");
    private final String path;

    public static String getPath(SnowEndpoint endpoint) {
        return endpoint.path;
    }

    SnowEndpoint(String path) {
        this.path = path;
    }
}
