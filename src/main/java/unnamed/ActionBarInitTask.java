/*
 * Runnable that finds the activity's action bar and shows its tooltip for the action menu view.
 */
package unnamed;

import com.opera.android.R;
import com.opera.android.BrowserActivity;
import com.opera.android.bar.ActionBar;

public final class ActionBarInitTask implements Runnable {
    final BrowserActivity activity;

    public ActionBarInitTask(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The view found under this id must be an ActionBar, and it must exist when the task runs.
        ActionBar actionBar = (ActionBar) ViewFinder.findActivityView(activity, R.id.action_bar);
        actionBar.showViewTooltip(actionBar.findViewById(R.id.action_menu));
    }
}
