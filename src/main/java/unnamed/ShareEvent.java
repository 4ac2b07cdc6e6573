/*
 * A share report event that can carry the player time in seconds.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ShareEvent extends NewsEvent {

  /**
   * The field is boxed, so it stays null with the first two constructors, and a default Gson
   * leaves null fields out of the JSON.
   */
  @Expose
  @SerializedName("player_time")
  private Long playTime;

  public ShareEvent() {
    super(EventAction.SHARE);
  }

  public ShareEvent(Article article) {
    super(EventAction.SHARE, article);
  }

  public ShareEvent(Article article, int duration, TimeUnit timeUnit) {
    super(EventAction.SHARE, article);
    // Converted to whole seconds, truncating any remainder.
    playTime = timeUnit.toSeconds(duration);
  }
}
