/*
 * A non-closable dashboard page showing the social feed inside a card, with a source icon and a
 * filter picker. The chosen report reasons live in selectedFilters, which FilterSelectionListener
 * replaces and turns into the feed controller's filter before the card rebuilds its label and
 * calls onBack, which reloads the feed. FeedCardListener, registered with the dashboard service
 * here, also calls onBack on account changes. Lifecycle calls map onto the feed view: resume
 * activates it, pause deactivates it, select scrolls to top.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.feed.ui.SocialFeedView;

import java.util.HashSet;
import java.util.Set;
import android.support.v4.app.FragmentManager;

public final class SocialFeedCard implements View.OnClickListener, Page
{
	SocialFeedView feedView;
	/* UI elements */
	TextView filterLabel;
	/* filters */
	Set<ReportReason> selectedFilters = new HashSet<ReportReason>();
	private String url;
	private String title;
	private LayoutInflater layoutInflater;
	private View cardView;
	private FragmentManager fragmentManager;
	/* UI elements */
	private ImageView iconView;
	private View filterContainer;

	SocialFeedCard(LayoutInflater layoutInflater, String url, String title, FragmentManager fragmentManager)
	{
		this.layoutInflater = layoutInflater;
		this.url = url;
		this.title = title;
		this.fragmentManager = fragmentManager;
		// Inflated without a parent; the wrapped card is what getView returns and what onShow and
		// onHide toggle.
		View container = this.layoutInflater.inflate(R.layout.feed_card, null);
		cardView = AppInfo.wrapInCard(container);

		// Starting with ALL makes the first label the ALL label.
		selectedFilters.add(ReportReason.ALL);

		feedView = (SocialFeedView) ViewFinder.findView(container, R.id.social_feed_view);
		iconView = (ImageView) ViewFinder.findView(container, R.id.feedcard_facebook_icon);
		iconView.setOnClickListener(this);

		filterLabel = (TextView) ViewFinder.findView(container, R.id.feedcard_filter_label);
		filterLabel.setText(this.buildFilterLabel());

		filterContainer = ViewFinder.findView(container, R.id.feedcard_facebook_filter);
		filterContainer.setOnClickListener(this);

		// hide options
		View optionsArrow = ViewFinder.findView(container, R.id.options);
		optionsArrow.setVisibility(View.GONE);

		feedView.setFeed(FeedConfig.SOCIAL_FEED, true);

		DashboardService.getInstance().addAccountListener(new FeedCardListener(this));
	}

	@Override
	public final void onClick(View v)
	{
		if (v.equals(iconView))
		{
			EventBus.post(new FragmentNavigation(InterestSourcesFragment.newInstance()));
		}
		else if (v.equals(filterContainer))
		{
			// The dialog gets the current set, and its choice comes back through
			// FilterSelectionListener.
			ReasonDialog dialog = new ReasonDialog(selectedFilters);
			dialog.mListener = new FilterSelectionListener(this);
			dialog.show(fragmentManager, "filterDialog");
		}
	}

	@Override
	public final void onShow()
	{
		cardView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onHide()
	{
		cardView.setVisibility(View.GONE);
	}

	@Override
	public final View getView()
	{
		return cardView;
	}

	@Override
	public final String getTitle()
	{
		return title;
	}

	@Override
	public final String getTag()
	{
		return url;
	}

	@Override
	public final String getSubtitle()
	{
		return "";
	}

	@Override
	public final void onResume()
	{
		feedView.activate();
	}

	@Override
	public final void onPause()
	{
		feedView.deactivate();
	}

	@Override
	public final boolean isClosable()
	{
		return false;
	}

	@Override
	public final boolean canGoBack()
	{
		// Reports the feed view's pending-refresh flag.
		return feedView.refreshPending;
	}

	@Override
	public final void onBack()
	{
		feedView.requestReload();
	}

	@Override
	public final boolean isSelected()
	{
		// Reports whether the feed is scrolled to its top.
		return feedView.isAtTop();
	}

	@Override
	public final void onSelect()
	{
		feedView.scrollToTop();
	}

	@Override
	public final void onDestroy()
	{
		feedView.scrollToTop();
	}

	/**
	 * Gives null for an empty set and only the ALL label whenever ALL is present, even alongside
	 * other reasons. Otherwise labels are joined with ampersands in the set's iteration order, so
	 * two reasons labelled A and B give A&B or B&A.
	 */
	final String buildFilterLabel()
	{
		if (selectedFilters.size() == 0)
		{
			return null;
		}
		if (selectedFilters.contains(ReportReason.ALL))
		{
			return ReportReason.ALL.getLabel(AppServices.getContext());
		}
		StringBuffer buffer = new StringBuffer();
		for (ReportReason reason : selectedFilters)
		{
			buffer.append(reason.getLabel(AppServices.getContext())).append("&");
		}
		// drop the trailing separator
		return buffer.substring(0, buffer.length() - 1).toString();
	}
}
