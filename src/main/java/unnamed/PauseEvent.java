/*
 * A playback event with the PAUSE action; the second constructor passes play time to the base,
 * which stores it in seconds.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;

public class PauseEvent extends PlaybackEvent {
  public PauseEvent() {
    super(EventAction.PAUSE);
  }

  public PauseEvent(Article article, int playTime, TimeUnit timeUnit) {
    super(EventAction.PAUSE, article, playTime, timeUnit);
  }
}
