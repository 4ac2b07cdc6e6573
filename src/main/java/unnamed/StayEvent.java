/*
 * A stay report event that carries a start timestamp, a duration and a percent for an article.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class StayEvent extends NewsEvent {

  /**
   * The boxed fields stay null with the no-arg constructor and are otherwise stored unchanged,
   * with no unit conversion, unlike the playback events.
   */
  @Expose
  @SerializedName("start_ts")
  private Long startTs;
  @Expose
  @SerializedName("duration")
  private Long duration;
  @Expose
  @SerializedName("percent")
  private Double percent;

  public StayEvent() {
    super(EventAction.STAY);
  }

  public StayEvent(Article article, Long startTs, Long duration, Double percent) {
    super(EventAction.STAY, article);
    this.startTs = startTs;
    this.duration = duration;
    this.percent = percent;
  }
}
