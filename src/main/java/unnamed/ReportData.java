/*
 * Gathers every section of one analytics report into a single Gson-serialized object, from
 * protocol version and timestamp through per-feature stats to the list of custom events. Callers
 * fill the final sections in place and assign the optional ones. Under Gson's default settings, a
 * section left null is left out of the JSON.
 */
package unnamed;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Map;
import com.google.gson.annotations.SerializedName;

/**
 * Report payload. Each field is written under its SerializedName name, and Map fields are written as
 * maps. The identifier, product, system and device sections are final and always allocated. The
 * other sections stay null until set. endpoint carries no JSON annotation.
 */
public final class ReportData {
    /**
     * Primitive fields can never be null, so they are always written; an unset protocolVersion
     * goes out as 0.
     */
    @SerializedName("protocol_version")
    public int protocolVersion;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("identifier")
    public final IdentifierInfo identifier = new IdentifierInfo();
    @SerializedName("product")
    public final ProductInfo product = new ProductInfo();
    @SerializedName("system")
    public final SystemInfo system = new SystemInfo();
    @SerializedName("device")
    public final DeviceInfo device = new DeviceInfo();
    @SerializedName("startup_timings")
    public Map<String, Long> startupTimings;
    @SerializedName("installed_apps")
    public Collection<String> installedApps;
    @SerializedName("session")
    public SessionStats session;
    @SerializedName("search")
    public SearchStats search;
    @SerializedName("omnibar")
    public OmnibarStats omnibar;
    @SerializedName("rateus")
    public RateUsStats rateUs;
    @SerializedName("tab_manager")
    public TabManagerStats tabManager;
    @SerializedName("page_view")
    public PageViewStats pageView;
    @SerializedName("settings")
    public Map<String, String> settings;
    @SerializedName("news_server")
    public String newsServer;
    @SerializedName("misc")
    public MiscStats misc;
    @SerializedName("track")
    public TrackStats track;
    @SerializedName("prefs")
    public String prefs;
    /**
     * Both booleans default to false and always appear, unlike the null sections.
     */
    @SerializedName("migrated_news_user")
    public boolean migratedNewsUser;
    @SerializedName("restored_news_user")
    public boolean restoredNewsUser;
    @SerializedName("pwm")
    public PwmStats pwm;
    @SerializedName("sd")
    public ItemClicksStats sd;
    @SerializedName("connection_type")
    public String connectionType;
    /**
     * Holds the custom events collected for this report; null leaves the key out.
     */
    @SerializedName("events")
    public Collection<CustomEvent> events;
    /**
     * Not part of the SerializedName mapping; it records which endpoint this report is for.
     */
    public AnalyticsEndpoint endpoint;
}
