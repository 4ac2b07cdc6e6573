/*
 * Plus-button tile with a fixed view id. Each click records an analytics event, then posts a
 * navigation event that opens AddSpeedDialFragment.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

final class PlusButtonHolder extends ImageButtonViewHolder implements View.OnClickListener {
    public PlusButtonHolder(View view, LayoutSizes layoutSizes) {
        super(view, layoutSizes, R.drawable.plus_button);
        view.setId(R.id.plus_button);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AppServices.getAnalytics().onItemClick(new FavoriteEventKey("plus_button", AnalyticsEventType.CLICK));
        EventBus.post(new FragmentNavigation(new AddSpeedDialFragment()));
    }
}
