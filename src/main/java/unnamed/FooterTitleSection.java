/*
 * Labeled item whose text is a fixed string resource read from the app context.
 */
package unnamed;

public final class FooterTitleSection extends LabeledItem {
	public FooterTitleSection(BaseFeedProvider section) {
		super(section, AppServices.getContext().getString(2131297020));
	}
}
