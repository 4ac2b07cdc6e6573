package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public class StayEvent extends NewsEvent {

  @clb
  @cld(a = "start_ts")
  private Long startTs;
  @clb
  @cld(a = "duration")
  private Long duration;
  @clb
  @cld(a = "percent")
  private Double percent;

  public StayEvent() {
    super(EventAction.STAY);
  }

  /**
   * All measures are boxed and may be null. The no-arg constructor leaves them null.
   */
  public StayEvent(Article article, Long startTs, Long duration, Double percent) {
    super(EventAction.STAY, article);
    this.startTs = startTs;
    this.duration = duration;
    this.percent = percent;
  }
}
