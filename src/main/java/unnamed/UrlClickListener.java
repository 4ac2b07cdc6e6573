/*
 * Opens a fixed address from the About screen in a new background tab through NewTabAction, after
 * recording the click with PermissionSettingsFragment.trackEventClick.
 */
package unnamed;

import android.view.View;

final class UrlClickListener implements View.OnClickListener {
    final AboutSettingsFragment fragment;
    final String url;

    UrlClickListener(AboutSettingsFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    public final void onClick(View v) {
        PermissionSettingsFragment.trackEventClick(v);
        NewTabAction action = new NewTabAction(url);
        action.background = true;
        action.execute();
    }
}
