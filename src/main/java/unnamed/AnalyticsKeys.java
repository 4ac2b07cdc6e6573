/*
 * Holds the preference key names the tracker uses and builds the two regex-to-tag maps it matches
 * URLs against. Keys are looked up by position, so each numeric id passed to getKey elsewhere is
 * an index into KEYS. fillDefaultPatterns restores each stored regex with unscramble and pairs it
 * with a short tag. copyWithPrefix then derives a second map from it with every tag prefixed by
 * "i".
 */
package unnamed;

import java.util.Map;

public final class AnalyticsKeys {

    /**
     * Order is part of the contract: SearchTracker reads positions such as 1 (SessionDuration), 9
     * (HasBeenOnWifi), 10 and 11, so entries must not be reordered or removed.
     */
    private static final String[] KEYS = {
            "Session",
            "SessionDuration",
            "Searched",
            "SuggestionClicks",
            "AddToHomeScreen",
            "SearchesPerEngines",
            "TotalPageViews",
            "TurboPageViews",
            "WifiPageViews",
            "HasBeenOnWifi",
            "MaxOpenedTabs",
            "MaxOpenedPrivateTabs",
            "ExitClicks",
            "LinkedGoogleSearches",
            "UnlinkedGoogleSearches",
            "YandexSearches",
            "YahooSearches",
            "LastSessionTimeStamp",
            "unique_tracks",
            "RateUsHappyClicked",
            "RateUsSadClicked",
            "RateUsComplaints",
            "RateUsEmoticonCanceled",
            "RateUsRatingCanceled",
            "RateUsFeedbackCanceled",
            "RateUsWontRate",
            "RateUsReadyToRate",
            "StartupTimings",
            "PwmSavePasswordDialogShown",
            "PwmSavePasswordSaveClicked",
            "PwmSavePasswordNeverClicked",
            "CompressedVideosDelta",
            "BackButtonLongClicks",
            "LastActiveTimeStamp"
    };

    public static String getKey(int i) {
        // Valid indexes are 0..33 because there are 34 entries; any other index throws
        // ArrayIndexOutOfBoundsException.
        return KEYS[i];
    }

    // Rotates each character back by 5 within the printable ASCII range 33..126
    private static String unscramble(String str) {
        StringBuilder clone = new StringBuilder();
        for (char c : str.toCharArray()) {
            // The added 94 keeps the remainder non-negative near the bottom of the range. Code 35
            // gives -3 % 94 = -3, then 91, then 124, so it wraps to the top. Codes outside 33..126
            // are also forced into the range.
            clone.append((char) (((c - 33 - 5) % 94 + 94) % 94 + 33));
        }
        return clone.toString();
    }

    static void fillDefaultPatterns(Map<String, String> map) {
        // Clearing first means earlier entries are replaced, not merged.
        map.clear();
        // Each key is a regular expression, and each value is the tag SearchTracker.matchPatterns
        // sends when that regex matches a whole URL.
        map.put(unscramble("30fizwqB30"), "psum");
        map.put(unscramble("lttlqjfixjw{nhjxa330fizwqB30"), "pgas");
        map.put(unscramble("lttlqjfixa3la3itzgqjhqnhpa330fizwqB30"), "pggd");
        map.put(unscramble("--Dn.lttlqj-a3`f2!b\"718$.\"617$a4fhqpaDxfBq.3/fizwqB30"), "pgac");
    }

    static void copyWithPrefix(Map<String, String> map, Map<String, String> orig) {
        // Passing the same map as both arguments empties it, because clear runs before putAll.
        map.clear();
        map.putAll(orig);
        // Values are rewritten in place through the entry view, so the keys stay the same and psum
        // becomes ipsum; orig itself is not touched.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            entry.setValue("i" + entry.getValue());
        }
    }
}
