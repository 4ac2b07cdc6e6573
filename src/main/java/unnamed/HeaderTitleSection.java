/*
 * Labeled item whose text is a fixed string resource read from the app context.
 */
package unnamed;

public final class HeaderTitleSection extends LabeledItem {
	public HeaderTitleSection(BaseFeedProvider section) {
		super(section, AppServices.getContext().getString(2131296905));
	}
}
