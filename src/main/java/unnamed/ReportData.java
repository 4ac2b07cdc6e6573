package unnamed;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Map;

/**
 * Report payload. Each field is written under its JsonKey name, and JsonMap fields are written as
 * maps. The identifier, product, system and device sections are final and always allocated. The
 * other sections stay null until set. endpoint carries no JSON annotation.
 */
public final class ReportData {
    @JsonKey(name = "protocol_version")
    public int protocolVersion;
    @JsonKey(name = "timestamp")
    public long timestamp;
    @JsonKey(name = "identifier")
    public final IdentifierInfo identifier = new IdentifierInfo();
    @JsonKey(name = "product")
    public final ProductInfo product = new ProductInfo();
    @JsonKey(name = "system")
    public final SystemInfo system = new SystemInfo();
    @JsonKey(name = "device")
    public final DeviceInfo device = new DeviceInfo();
    @JsonMap(name = "startup_timings")
    public Map<String, Long> startupTimings;
    @JsonKey(name = "installed_apps")
    public Collection<String> installedApps;
    @JsonKey(name = "session")
    public SessionStats session;
    @JsonKey(name = "search")
    public SearchStats search;
    @JsonKey(name = "omnibar")
    public OmnibarStats omnibar;
    @JsonKey(name = "rateus")
    public RateUsStats rateUs;
    @JsonKey(name = "tab_manager")
    public TabManagerStats tabManager;
    @JsonKey(name = "page_view")
    public PageViewStats pageView;
    @JsonMap(name = "settings")
    public Map<String, String> settings;
    @JsonKey(name = "news_server")
    public String newsServer;
    @JsonKey(name = "misc")
    public MiscStats misc;
    @JsonKey(name = "track")
    public TrackStats track;
    @JsonKey(name = "prefs")
    public String prefs;
    @JsonKey(name = "migrated_news_user")
    public boolean migratedNewsUser;
    @JsonKey(name = "restored_news_user")
    public boolean restoredNewsUser;
    @JsonKey(name = "pwm")
    public PwmStats pwm;
    @JsonKey(name = "sd")
    public ItemClicksStats sd;
    @JsonKey(name = "connection_type")
    public String connectionType;
    @JsonKey(name = "events")
    public Collection<CustomEvent> events;
    public Endpoint2 endpoint;
}
