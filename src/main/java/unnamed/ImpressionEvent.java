/*
 * Reports that an article was shown, optionally with a scenario string, and can carry a display
 * duration.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ImpressionEvent extends NewsEvent {
    /**
     * Boxed, so it stays null until setDuration is called rather than reading as 0.
     */
    @Expose
    @SerializedName("duration")
    private Double duration;

    public ImpressionEvent() {
        super(EventAction.IMPRESSION);
    }

    public ImpressionEvent(Article article) {
        super(EventAction.IMPRESSION, article);
    }

    public ImpressionEvent(Article article, String scenario) {
        super(EventAction.IMPRESSION, article, scenario);
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }
}
