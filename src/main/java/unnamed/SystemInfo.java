/*
 * System section: locale, mobile network codes, country code, two availability flags, an init
 * result string and the SDK level. Under Gson's default settings, null strings are left out while
 * the booleans and int are always written.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SystemInfo {
    @SerializedName("locale")
    public String locale;
    @SerializedName("mcc")
    public String mcc;
    @SerializedName("mnc")
    public String mnc;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("app_notifications_enabled")
    public boolean appNotificationsEnabled;
    @SerializedName("google_play_service_available")
    public boolean googlePlayServiceAvailable;
    @SerializedName("youtube_api_service_init_result")
    public String youtubeApiServiceInitResult;
    @SerializedName("android_sdk")
    public int androidSdk;
}
