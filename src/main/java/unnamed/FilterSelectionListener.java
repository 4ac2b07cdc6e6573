package unnamed;

import java.util.Set;

final class FilterSelectionListener implements ReasonSelectListener
{
	final SocialFeedCard owner;
	FilterSelectionListener(SocialFeedCard socialFeedCard)
	{
		owner = socialFeedCard;
	}

	/**
	 * Adopts the dialog's set. The query value is null for none, ALL's key alone if ALL is
	 * present, and otherwise comma-joined keys, for example "a,b".
	 */
	@Override
	public final void onReasonsSelected(Set<ReportReason> selected)
	{
		owner.selectedFilters = selected;

		// build filters query param
		String filters = null;
		if (owner.selectedFilters.size() == 0)
		{
			filters = null;
		}
		else if (owner.selectedFilters.contains(ReportReason.ALL))
		{
			filters = ReportReason.ALL.key;
		}
		else
		{
			StringBuffer buffer = new StringBuffer();
			for (ReportReason reason : owner.selectedFilters)
			{
				buffer.append(reason.key).append(",");
			}

			// drop the trailing separator
			filters = buffer.substring(0, buffer.length() - 1).toString();
		}

		// The new filters go to the feed's controller, then the label and the feed are refreshed.
		owner.feedView.getSocialController().circleFilter = filters;

		owner.filterLabel.setText(owner.buildFilterLabel());
		owner.onBack();
	}
}
