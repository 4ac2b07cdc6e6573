/*
 * Lookup table from Android package name to a short display name, filled once in a static
 * initializer; Map.get returns null for a package that is not listed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AppNames {

    /** package -> application name */
    public static final Map<String, String> APP_NAMES = new HashMap<>();

    static {
        APP_NAMES.put("com.facebook.katana", "Facebook");
        APP_NAMES.put("com.opera.android.news", "FeedNews");
        APP_NAMES.put("com.opera.browser", "OfA");
        APP_NAMES.put("com.opera.browser.beta", "OfA Beta");
        APP_NAMES.put("com.opera.browser.classic", "Legacy Browser");
        APP_NAMES.put("com.opera.max.global", "Max");
        APP_NAMES.put("com.opera.mini.android", "Bream Mini");
        APP_NAMES.put("com.opera.mini.native", "Mini");
        APP_NAMES.put("com.opera.mini.native.beta", "Mini Beta");
        APP_NAMES.put("com.surfeasy", "SurfEasy");
        APP_NAMES.put("com.twitter.android", "Twitter");
        APP_NAMES.put("com.vkontakte.android", "VKontakte");
    }
}
