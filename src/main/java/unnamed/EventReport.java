/*
 * Bundles queued events, video events, device id, access type and experiments into one upload
 * body. The five-argument constructor also stamps the app version and product from NewsFeedUtils
 * when the report is built. The empty constructor leaves every field null.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.List;
import java.util.Map;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Event report
 */
public class EventReport {
    @Expose
    @SerializedName("events")
    private List<Event> events;

    @Expose
    @SerializedName("video_events")
    private List<Event> videoEvents;

    @Expose
    @SerializedName("news_device_id")
    private String newsDeviceId;

    @Expose
    @SerializedName("access_type")
    private String accessType;

    @Expose
    @SerializedName("experiments")
    private Map<String, String> experiments;

    // extra info
    @Expose
    @SerializedName("app_version")
    private String appVersion;

    @Expose
    @SerializedName("product")
    private String product;

    /**
     * Leaves every field null, so a report built this way carries no app version or product.
     */
    public EventReport() {
    }

    /**
     * Keeps the given lists and map by reference, so changing them before serialization changes
     * the report's content.
     */
    public EventReport(String newsDeviceId, String accessType, List<Event> events, List<Event> videoEvents, Map<String, String> experiments) {

        this.newsDeviceId = newsDeviceId;
        this.accessType = accessType;
        this.events = events;
        this.videoEvents = videoEvents;
        this.experiments = experiments;

        // Read once here; there is no setter for these two fields or for videoEvents.
        this.appVersion = NewsFeedUtils.getAppVersion();
        this.product = NewsFeedUtils.getProduct();
    }

    public String getNewsDeviceId() {
        return newsDeviceId;
    }

    public void setNewsDeviceId(String newsDeviceId) {
        this.newsDeviceId = newsDeviceId;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public Map<String, String> getExperiments() {
        return experiments;
    }

    public void setExperiments(Map<String, String> experiments) {
        this.experiments = experiments;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }
}
