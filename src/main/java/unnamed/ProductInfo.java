package unnamed;

/**
 * Product and install-attribution section. The string fields stay null until set. installTime and
 * firstSeen are longs that default to 0 when unknown. The class is package-private even though its
 * fields are public.
 */
final class ProductInfo {
    @JsonKey(name = "build_type")
    public String buildType;
    @JsonKey(name = "version_name")
    public String versionName;
    @JsonKey(name = "branding")
    public String branding;
    @JsonKey(name = "turbo_branding")
    public String turboBranding;
    @JsonKey(name = "distribution_source")
    public String distributionSource;
    @JsonKey(name = "distribution_medium")
    public String distributionMedium;
    @JsonKey(name = "default_referrer")
    public String defaultReferrer;
    @JsonKey(name = "preinstall_source")
    public String preinstallSource;
    @JsonKey(name = "preinstall_medium")
    public String preinstallMedium;
    @JsonKey(name = "preinstall_provider")
    public String preinstallProvider;
    @JsonKey(name = "package_name")
    public String packageName;
    @JsonKey(name = "package_abi")
    public String packageAbi;
    @JsonKey(name = "install_time")
    public long installTime;
    @JsonKey(name = "first_seen")
    public long firstSeen;
    @JsonKey(name = "install_referrer")
    public String installReferrer;
    @JsonKey(name = "utm_source")
    public String utmSource;
    @JsonKey(name = "utm_medium")
    public String utmMedium;
    @JsonKey(name = "utm_campaign")
    public String utmCampaign;
    @JsonKey(name = "campaign")
    public String campaign;
    @JsonKey(name = "appsflyer_campaign")
    public String appsflyerCampaign;
    @JsonKey(name = "appsflyer_source")
    public String appsflyerSource;
}
