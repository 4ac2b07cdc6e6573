/*
 * Counts clicks on the build row of AboutSettingsFragment. On the seventh click it enables tester
 * mode, reveals the developer section, shows a toast and scrolls down to the section.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.opera.android.op.TesterMode;

final class DeveloperModeClickListener implements View.OnClickListener {
    final AboutSettingsFragment fragment;
    /**
     * Never reset, so only the seventh click triggers; the eighth and any later clicks do nothing.
     */
    int clickCount;

    DeveloperModeClickListener(AboutSettingsFragment aboutFragment2) {
        fragment = aboutFragment2;
        clickCount = 0;
    }

    // Developer mode is enabled on the seventh click.
    public final void onClick(View v) {
        int count = this.clickCount + 1;
        this.clickCount = count;
        if (count == 7) {
            TesterMode.SetEnabled(true);
            AboutSettingsFragment.showDeveloperInfo(fragment);
            Toast.makeText(fragment.rootView.getContext(), "Developer mode has been enabled", Toast.LENGTH_SHORT).show();
            // Posting to the scroll view defers the scroll until after this click handler returns.
            fragment.scrollView.post(new ScrollToBottomRunnable(this));
        }
    }
}
