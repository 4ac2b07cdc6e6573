package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Stores and derives the install referrer string. It is kept in the "install_referrer" preference
 * file under the key of the same name.
 */
public final class InstallReferrer {
    /**
     * Shared preference store with referrer.
     */
    private static SharedPreferences prefs;

    /**
     * Set once attribution data has arrived. Until then buildFacebookReferrer returns null, and
     * ReferrerLoadTask still writes its referrer.
     */
    static boolean referrerReceived = false;
    static AppsFlyerListener callback = new AppsFlyerListener();

    public static boolean markReferrerReceived() {
        // Always returns true, which is the value just assigned.
        return referrerReceived = true;
    }

    public static String getCampaignReferrer() {
        return buildFacebookReferrer();
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }

    public static String getDefaultReferrer() {
        return getFallbackReferrer();
    }

    /**
     * Opened lazily on first use.
     */
    private static SharedPreferences getPreferences() {
        if (prefs == null) {
            prefs = AppServices.getContext().getSharedPreferences(
                    "install_referrer", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Initialize referrer parameters.
     */
    public static void initReferrer() {
        boolean firstRun = AppServices.getSettings().isFirstRun();
        // On first run, the saved or fallback referrer is written after one second unless
        // attribution has already arrived, and tracking starts with a callback. On later runs
        // tracking starts without one, and ready flag 2 is set at once.
        if (firstRun) {
            Runnable task = new ReferrerLoadTask();
            new Handler(Looper.getMainLooper()).postDelayed(task, 1000);
            InitGate.post(new ReferrerTrackTask(), 5);
            InitGate.post(new CompressionFlagTask(), 2);
        } else {
            InitGate.post(new ReferrerStartTask(), 1);
            InitGate.addReadyFlags(2);
        }
    }

    /**
     * Get fallback referrer that's used when no other one is found.
     */
    private static String getFallbackReferrer() {
        String referrer = CompatUtils.getReferrer();
        return referrer != null ? referrer : HomescreenUtils.getDefaultReferrer();
    }

    /**
     * Get saved referrer parameters, or the fallback referrer if none is saved.
     */
    public static String getReferrer() {
        String referrer = getPreferences().getString(
                "install_referrer", null);
        return referrer != null ? referrer : getFallbackReferrer();
    }

    /**
     * Save referrer in storage.
     *
     * @param referrer Referrer parameters. Nullable.
     */
    public static void saveReferrer(String referrer) {
        // A null referrer leaves any stored value unchanged.
        if (referrer != null) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString("install_referrer", referrer);
            editor.apply();
        }
    }

    /**
     * Save referrer parameters that are encoded in raw url but in decoded form.
     *
     * @param encodedString Encoded url. Nullable.
     */
    public static void saveDecodedReferrer(String encodedString) {
        if (encodedString == null) {
            return;
        }
        try {
            // Java always supports UTF-8, so this catch does not run in practice.
            saveReferrer(URLDecoder.decode(encodedString, "UTF-8"));
        } catch (UnsupportedEncodingException ignored) {
        }
    }

    /**
     * Decode and save the given referrer, or save the fallback referrer if it is empty.
     *
     * @param data Encoded referrer. Nullable.
     */
    public static void saveReferrerOrDefault(String data) {
        // Empty covers both null and "".
        if (TextUtils.isEmpty(data)) {
            saveReferrer(getFallbackReferrer());
        } else {
            saveReferrer(CompatUtils.decodeReferrer(data));
        }
    }

    /**
     * Saved referrer with the utm_* keys renamed to their utmc* short forms.
     */
    public static String getUtmCampaignParams() {
        // Example: "utm_source=a&utm_medium=b" becomes "utmcsr=a&utmcmd=b".
        return getReferrer()
                .replace("utm_source", "utmcsr")
                .replace("utm_campaign", "utmccn")
                .replace("utm_medium", "utmcmd")
                .replace("utm_term", "utmctr")
                .replace("utm_content", "utmcct");
    }

    public static String getReferrerParameter(String query) {
        try {
            // The prefix makes the referrer the URI's query. For example, "utm_source=x" with
            // query "utm_source" gives "x", and a missing key gives null.
            return Uri.parse("fake.org/?" + getReferrer()).getQueryParameter(query);
        } catch (UnsupportedOperationException ignore) {
            return null;
        }
    }

    /**
     * Build referrer from attribution params if source and campaign name are present and the
     * source starts with "Facebook" or ends with "_int".
     *
     * @return Referrer in utm params, or null.
     */
    private static String buildFacebookReferrer() {
        String referrer = null;
        // Nothing is built until referrerReceived has been set.
        if (referrerReceived) {
            String campaignName = AppsFlyerHelper.getCampaign();
            String mediaSource = AppsFlyerHelper.getMediaSource();
            if (!TextUtils.isEmpty(campaignName) && !TextUtils.isEmpty(mediaSource) &&
                    (mediaSource.startsWith("Facebook") || mediaSource.endsWith("_int"))) {
                try {
                    // The values are URL-encoded so that an "&" or "=" inside them cannot split
                    // the query.
                    referrer = "utm_medium=pa&utm_source=" + URLEncoder.encode(mediaSource, "UTF-8") +
                            "&utm_campaign=" + URLEncoder.encode(campaignName, "UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        }
        return referrer;
    }
}
