/*
 * Holds build, branding, distribution, preinstall, package and install-attribution values for one
 * report, each written by Gson under its SerializedName key. It has no logic of its own.
 * ReportData creates one final instance per payload, so callers fill its fields in place instead
 * of replacing the object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Product and install-attribution section. The string fields stay null until set. installTime and
 * firstSeen are longs that default to 0 when unknown.
 */
public final class ProductInfo {
    @SerializedName("build_type")
    public String buildType;
    @SerializedName("version_name")
    public String versionName;
    @SerializedName("branding")
    public String branding;
    @SerializedName("turbo_branding")
    public String turboBranding;
    @SerializedName("distribution_source")
    public String distributionSource;
    @SerializedName("distribution_medium")
    public String distributionMedium;
    @SerializedName("default_referrer")
    public String defaultReferrer;
    @SerializedName("preinstall_source")
    public String preinstallSource;
    @SerializedName("preinstall_medium")
    public String preinstallMedium;
    @SerializedName("preinstall_provider")
    public String preinstallProvider;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("package_abi")
    public String packageAbi;
    @SerializedName("install_time")
    public long installTime;
    @SerializedName("first_seen")
    public long firstSeen;
    /**
     * Stored as given; nothing here splits it into the utm_ fields, which are separate keys that
     * callers fill independently.
     */
    @SerializedName("install_referrer")
    public String installReferrer;
    @SerializedName("utm_source")
    public String utmSource;
    @SerializedName("utm_medium")
    public String utmMedium;
    @SerializedName("utm_campaign")
    public String utmCampaign;
    /**
     * campaign, utmCampaign and the other campaign field are three independent values, and nothing
     * here keeps them consistent.
     */
    @SerializedName("campaign")
    public String campaign;
    @SerializedName("appsflyer_campaign")
    public String appsflyerCampaign;
    @SerializedName("appsflyer_source")
    public String appsflyerSource;
}
