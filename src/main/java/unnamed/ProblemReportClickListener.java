package unnamed;

import android.view.View;

/**
 * Holds the report URL built once in setupItems. Each click reports the event and then opens the
 * URL in a background tab.
 */
final class ProblemReportClickListener implements View.OnClickListener {
    final PermissionSettingsFragment owner;
    final String url;

    ProblemReportClickListener(PermissionSettingsFragment this0, String str) {
        owner = this0;
        url = str;
    }

    @Override
    public final void onClick(View view) {
        PermissionSettingsFragment.trackEventClick(view);

        NewTabAction newTabAction = new NewTabAction(url);
        newTabAction.background = true;
        newTabAction.execute();
    }
}
