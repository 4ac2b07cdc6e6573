/*
 * Counts clicks on the user id row of the About screen. On each twentieth click it switches the
 * Appboy user to a fresh random id and shows the new id in the row's subtitle.
 */
package unnamed;

import android.view.View;

import com.appboy.Appboy;
import com.opera.android.settings.StatusButton;

import java.util.UUID;

final class AppboyUserClickListener implements View.OnClickListener {
    /**
     * Starts at 0 and is reset to 0 on the twentieth click, so between clicks it stays in the
     * range 0 to 19.
     */
    int clickCount;
    final AboutSettingsFragment fragment;
    final Appboy appboy;
    final StatusButton button;

    AppboyUserClickListener(AboutSettingsFragment aboutFragment2, Appboy appboy, StatusButton statusButton) {
        fragment = aboutFragment2;
        this.appboy = appboy;
        button = statusButton;
        clickCount = 0;
    }

    // Every twentieth click switches to a new random user id.
    public final void onClick(View v) {
        int count = clickCount + 1;
        clickCount = count;
        if (count == 20) {
            clickCount = 0;
            // A UUID string begins with 8 hex digits before its first dash, so the id is 8 hex
            // characters such as a1b2c3d4.
            String userId = UUID.randomUUID().toString().substring(0, 8);
            appboy.changeUser(userId);
            // The subtitle is read back from the current user rather than set from userId
            // directly.
            button.setSubtitle(appboy.getCurrentUser().getUserId());
        }
    }
}
