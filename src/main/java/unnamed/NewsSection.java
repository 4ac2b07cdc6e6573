package unnamed;

import com.opera.android.R;
import java.util.List;

/**
 * Reading-list section whose title is always the recommended_word string.
 */
public final class NewsSection extends ItemSection<ReadingItem> {
  public NewsSection(BaseFeedProvider section, List<ReadingItem> children) {
    super(section, AppServices.getContext().getString(R.string.recommended_word), children);
  }
}
