/*
 * Supplies the toolbar view that FeedPresenter works on, chosen by device type from views already
 * in the activity layout.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.BrowserActivity;

import org.chromium.base.CommandLine;

public final class ToolbarContainer extends FeedPresenter {
    final BrowserActivity activity;

    public ToolbarContainer(BrowserActivity activity, ViewGroup contentHolder, CommandLine commandLine, TabModel tabModel) {
        super(contentHolder, commandLine, tabModel);
        this.activity = activity;
    }

    @Override
    protected final View createView(Activity activity) {
        // Tablets get the portrait scrolling toolbar; other devices get the top toolbar layout
        // inside the main slider.
        return AppServices.getSettings().isTablet()
                ? activity.findViewById(R.id.scrolling_toolbar_portrait)
                : activity.findViewById(R.id.main_slider).findViewById(R.id.top_toolbar_layout);
    }
}
