/*
 * Receives the result of a history lookup for a site's first visit and writes it into the site
 * info fragment's first-visit view.
 */
package unnamed;

import com.opera.android.R;
import android.text.format.DateFormat;

import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;
import com.opera.android.op.OpGetFirstVisitTimeArguments;
import com.opera.android.op.Time;

import java.util.Date;

final class FirstVisitCallback extends OpCallback
{
	final SiteInfoFragment fragment;
	FirstVisitCallback(SiteInfoFragment siteInfoFragment)
	{
		fragment = siteInfoFragment;
	}

	@Override
	public final void Run(OpArguments arguments)
	{
		OpGetFirstVisitTimeArguments visitArguments = (OpGetFirstVisitTimeArguments) arguments;

		if (visitArguments.getSuccess())
		{
			// A visit count of zero or one shows the first-time string instead of a date.
			if (visitArguments.getVisits_count() <= 1)
			{
				fragment.firstVisitView.setText(R.string.visited_first_time);
			}
			else
			{
				Time firstVisitTime = visitArguments.getFirst_visit_time();
				// With more visits but no time, or on a failed lookup, the view keeps its current
				// text.
				if (firstVisitTime != null)
				{
					java.text.DateFormat format = DateFormat.getDateFormat(fragment.getActivity());
					// ToJavaTime must give epoch milliseconds, as the Date constructor expects;
					// the format is the locale date format of the fragment's activity.
					String dateString = format.format(new Date(firstVisitTime.ToJavaTime()));
					fragment.firstVisitView.setText(dateString);
				}
			}
		}
	}
}
