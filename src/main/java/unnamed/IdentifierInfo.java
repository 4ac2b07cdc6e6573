package unnamed;

/**
 * Identifier section. Every field stays null until it is assigned. Only the package can create it.
 */
public final class IdentifierInfo {
    @JsonKey(name = "cookie")
    public String cookie;
    @JsonKey(name = "android_id")
    public String androidId;
    @JsonKey(name = "advertising_id")
    public String advertisingId;
    @JsonKey(name = "turbo_id")
    public String turboId;
    @JsonKey(name = "appsflyer_id")
    public String appsflyerId;
    @JsonKey(name = "news_client_id")
    public String newsClientId;

    IdentifierInfo() {
    }
}
