/*
 * A play report event that adds play mode, an accumulated duration, failure text and an origin
 * page to the base playback data; addDuration grows the duration after creation.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Play event. Note that the duration here is the accumulated value.
 */
public class PlayEvent extends PlaybackEvent {
  @Expose
  @SerializedName("play_mode")
  private String playMode;
  @Expose
  @SerializedName("duration")
  private long duration;
  @Expose
  @SerializedName("fail_info")
  private String failInfo;
  @Expose
  @SerializedName("origin")
  private String origin;

  public PlayEvent() {
    super(EventAction.PLAY);
  }

  public PlayEvent(Article article, int playTime, int duration, TimeUnit timeUnit,
      boolean isAutoPlay, TabOpenSource source, String failedInfo) {
    super(EventAction.PLAY, article, playTime, timeUnit);
    // Auto play is recorded as "auto"; anything else is recorded as "click".
    this.playMode = isAutoPlay ? "auto" : "click";
    // Stored in whole seconds; TimeUnit.toSeconds truncates, so 1500 milliseconds becomes 1.
    this.duration = timeUnit.toSeconds(duration);
    this.failInfo = failedInfo;
    // With a null source, origin stays null.
    if (source != null) {
      this.origin = ArticleSourceIds.getPageName(source);
    }
  }

  /**
   * Compares the entry id through TextUtils.equals, which tolerates nulls, and compares the page
   * name of source against origin.
   */
  public boolean matches(Article article, TabOpenSource source) {
    return TextUtils.equals(article.getNewsEntryId(), getNewsEntryId())
        && ArticleSourceIds.getPageName(source).equals(this.origin);
  }

  /**
   * Adds truncated seconds: a stored 40 plus 2500 milliseconds gives 42.
   */
  public void addDuration(int duration, TimeUnit timeUnit) {
    this.duration += timeUnit.toSeconds(duration);
  }
}
