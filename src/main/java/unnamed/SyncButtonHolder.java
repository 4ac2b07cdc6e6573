package unnamed;

import com.opera.android.R;
import android.view.View;

/**
 * Sync button with a fixed id. Each click is recorded as an analytics event, then the sync
 * sign-in opens.
 */
final class SyncButtonHolder extends ImageButtonViewHolder implements View.OnClickListener {
    public SyncButtonHolder(View view, LayoutSizes layoutSizes) {
        super(view, layoutSizes, R.drawable.sync_button);
        view.setId(R.id.sync_button);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AppServices.getAnalytics().onItemClick(new FavoriteEventKey("sync_button", AnalyticsEventType.CLICK));
        SignInFragment.show("settings");
    }
}
