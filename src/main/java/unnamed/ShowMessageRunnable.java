/*
 * Shows a startup error on the activity, using one string resource formatted with a second string
 * resource as its only argument.
 */
package unnamed;

import android.content.res.Resources;
import com.opera.android.BrowserActivity;

final class ShowMessageRunnable implements Runnable {
    final BrowserActivity activity;

    ShowMessageRunnable(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        Resources resources = activity.getResources();
        activity.showStartupError(resources
                .getString(0x7f09008c, new Object[]{resources.getString(0x7f090412)}));
    }
}
