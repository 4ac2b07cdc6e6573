package unnamed;

public enum Endpoint2 {
    BASIC("basic"),
    FULL("full");

    /**
     * Static but not final, so it can be reassigned at runtime.
     */
    public static String BASE_URL = System.getProperty("app.server", "https://stats.example");
    public final String label;

    Endpoint2(String uriString) {
        this.label = uriString;
    }
}
