package unnamed;

final class SystemInfo {
    /**
     * System section. The strings stay null until set, and the booleans default to false.
     */
    @JsonKey(name = "locale")
    public String locale;
    @JsonKey(name = "mcc")
    public String mcc;
    @JsonKey(name = "mnc")
    public String mnc;
    @JsonKey(name = "country_code")
    public String countryCode;
    @JsonKey(name = "app_notifications_enabled")
    public boolean appNotificationsEnabled;
    @JsonKey(name = "google_play_service_available")
    public boolean googlePlayServiceAvailable;
    @JsonKey(name = "youtube_api_service_init_result")
    public String youtubeApiServiceInitResult;
    @JsonKey(name = "android_sdk")
    public int androidSdk;
}
