package unnamed;

import android.text.TextUtils;

public final class AuthUrls {

    // Constants

    private static final String baseUrl =
            TextUtils.isEmpty("") ? "https://auth.service.example" : "";

    // Methods

    /**
     * Provides the backend URL for the available authentication endpoints.
     */
    public static String getBaseUrl() {
        return System.getProperty("app.server", "https://auth.service.example");
    }
}
