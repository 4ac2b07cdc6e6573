/*
 * Settings screen variant that runs the normal item setup and then hides the get_help and
 * news_pull_interval rows. Its empty setupFeedbackButton leaves get_help without a listener.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

public final class PermissionSettingsFragmentVariant extends PermissionSettingsFragment {
    public PermissionSettingsFragmentVariant(CompressionStats compressionStats) {
        super(compressionStats);
    }

    @Override
    protected final void setupItems() {
        super.setupItems();
        rootView.findViewById(R.id.get_help).setVisibility(View.GONE);
        rootView.findViewById(R.id.news_pull_interval).setVisibility(View.GONE);
    }

    @Override
    protected final void setupFeedbackButton() {
    }
}
