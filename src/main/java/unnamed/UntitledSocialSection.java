/*
 * SocialSource section built with a null title, unlike SocialSourceSection, which reads its title
 * from resources.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.List;

public final class UntitledSocialSection extends ItemSection<SocialSource> {
  public UntitledSocialSection(BaseFeedProvider section, List<SocialSource> children) {
    super(section, null, children);
  }
}
