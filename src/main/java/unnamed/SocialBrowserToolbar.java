/*
 * Feed presenter for the social browser activity, which takes its feed list, default feed and view
 * from that activity. The adapter is an ExcludedFeedList built with this presenter, and the
 * default feed is the pager adapter's first key. The view is an existing one found in the activity
 * rather than a new inflation.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.SocialBrowserActivity;

import org.chromium.base.CommandLine;

public final class SocialBrowserToolbar extends FeedPresenter {
    final SocialBrowserActivity activity;

    public SocialBrowserToolbar(final SocialBrowserActivity socialBrowserActivity, final ViewGroup viewGroup, final CommandLine commandLine, final TabModel tabModel) {
        super(viewGroup, commandLine, tabModel);
        this.activity = socialBrowserActivity;
    }

    @Override
    protected final FeedAdapter createAdapter(final BaseBrowserActivity activity, final boolean personalized) {
        return new ExcludedFeedList(this, activity, personalized);
    }

    @Override
    protected final FeedKey getDefaultFeed() {
        return this.activity.contentView.getAdapter().getFeedKey(0);
    }

    @Override
    protected final View createView(final Activity activity) {
        // Ignores the activity argument and looks the view up in the stored social browser
        // activity.
        return this.activity.findViewById(2131493867);
    }
}
