/*
 * Three feed kinds, each carrying a label, an icon drawable and a title string resource. The
 * constructor gives every constant the same ic_feed_channel drawable as fallbackIcon.
 */
package unnamed;

import com.opera.android.R;
public enum TwitterFeedKind {
  TWITTER_FRIEND("twitter friend", R.drawable.ic_sharing_friend, R.string.title_twitter_friend),
  TWITTER_TRENDING("twitter trending", R.drawable.ic_home_trending, R.string.title_twitter_trending),
  TWITTER_RELATED("twitter related", R.drawable.ic_trending_keywords, R.string.title_twitter_related);

  private final String label;
  public final int iconRes;
  private final int fallbackIcon;
  public final int titleRes;

  TwitterFeedKind(String label, int iconRes, int titleRes) {
    this.label = label;
    this.iconRes = iconRes;
    this.fallbackIcon = R.drawable.ic_feed_channel;
    this.titleRes = titleRes;
  }
}
