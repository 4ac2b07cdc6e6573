package unnamed;

import java.util.List;

/**
 * Item section of download entries, titled with a fixed string resource.
 */
public final class TopicListSection extends ItemSection<DownloadEntry> {
	public TopicListSection(BaseFeedProvider section, List<DownloadEntry> topics) {
		super(section, AppServices.getContext().getString(2131296903), topics);
	}
}
