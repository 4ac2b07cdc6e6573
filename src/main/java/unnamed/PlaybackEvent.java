/*
 * An abstract base for playback report events that holds the player position in seconds;
 * extendPlayTime only ever moves it forward.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Base class for play / pause report events.
 */
public abstract class PlaybackEvent extends NewsEvent {
  @Expose
  @SerializedName("player_time")
  private long playTime;

  public PlaybackEvent() {
  }

  public PlaybackEvent(EventAction eventAction) {
    super(eventAction);
  }

  public PlaybackEvent(EventAction eventAction, Article article, int playTime,
      TimeUnit timeUnit) {
    super(eventAction, article);
    // Converted to whole seconds, truncating any remainder.
    this.playTime = timeUnit.toSeconds(playTime);
  }

  public void extendPlayTime(int playTime, TimeUnit timeUnit) {
    // Keeps the larger value: a stored 30 and 20000 milliseconds (20 seconds) leaves 30.
    this.playTime = Math.max(this.playTime, timeUnit.toSeconds(playTime));
  }
}
