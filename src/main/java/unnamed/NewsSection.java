package unnamed;

import com.opera.android.R;
import java.util.List;

/**
 * Article-entry section whose title is always the recommended_word string.
 */
public final class NewsSection extends ItemSection<NewsEntry> {
  public NewsSection(BaseFeedProvider section, List<NewsEntry> children) {
    super(section, AppServices.getContext().getString(R.string.recommended_word), children);
  }
}
