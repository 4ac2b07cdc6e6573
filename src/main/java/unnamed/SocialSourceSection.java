/*
 * Section listing SocialSource children under a title read from the social_news_title string
 * resource when it is constructed.
 */
package unnamed;

import com.opera.android.R;
import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.List;

public final class SocialSourceSection extends ItemSection<SocialSource> {
  public SocialSourceSection(BaseFeedProvider section, List<SocialSource> children) {
    super(section, AppServices.getContext().getString(R.string.social_news_title), children);
  }
}
