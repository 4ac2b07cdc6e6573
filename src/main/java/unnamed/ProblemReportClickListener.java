/*
 * Handles the report-problem row: it logs the click as type problem, then opens the URL built in
 * setupItems in a new tab with background set to true.
 */
package unnamed;

import android.view.View;

final class ProblemReportClickListener implements View.OnClickListener {
    final PermissionSettingsFragment owner;
    final String url;

    ProblemReportClickListener(PermissionSettingsFragment owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        PermissionSettingsFragment.trackEventClick(view);

        NewTabAction newTabAction = new NewTabAction(url);
        newTabAction.background = true;
        newTabAction.execute();
    }
}
