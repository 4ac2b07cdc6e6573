/*
 * A Gson model of a video's view count, upload time, duration, size and player source, plus
 * selection and rank state that is transient and kept only in memory.
 */
package unnamed;

import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VideoInfo {
  @Expose
  @SerializedName("view_count")
  private int viewCount;
  @Expose
  @SerializedName("upload_time")
  private long uploadTime;
  @Expose
  @SerializedName("duration")
  private int duration;
  @Expose
  @SerializedName("width")
  private int width;
  @Expose
  @SerializedName("height")
  private int height;
  @Expose
  @SerializedName("play_by")
  private String playBy;

  /**
   * isYoutube compares playBy against this value, and a null playBy gives false.
   */
  private static final String YOUTUBE = "youtube";

  /**
   * These two fields are transient, so Gson neither writes nor reads them; a parsed instance
   * starts with false and 0.
   */
  transient private boolean selected;
  transient private int rank;

  public void setViewCount(int viewCount) {
    this.viewCount = viewCount;
  }

  public int getViewCount() {
    return viewCount;
  }

  public void setUploadTime(long uploadTime) {
    this.uploadTime = uploadTime;
  }

  public long getUploadTime() {
    return uploadTime;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public int getDuration() {
    return duration;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getWidth() {
    return width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public void setRank(int rank) {
    // Negative ranks clamp to 0, so -3 is stored as 0 while 5 stays 5.
    this.rank = Math.max(rank, 0);
  }

  public void setPlayBy(String playBy) {
    this.playBy = playBy;
  }

  public String getPlayBy() {
    return playBy;
  }

  public boolean isYoutube() {
    return TextUtils.equals(YOUTUBE, playBy);
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public int getRank() {
    return rank;
  }
}
