/*
 * Posts a ViewHolder event on the event bus that carries the tablet button this listener was built
 * with, not the clicked view it receives.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingImageView;

final class TabletButtonClickListener
implements View.OnClickListener {
    final TabletToolbar toolbar;
    final StylingImageView view;

    TabletButtonClickListener(TabletToolbar tabletToolbar, StylingImageView stylingImageView) {
        this.toolbar = tabletToolbar;
        this.view = stylingImageView;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(new ViewHolder(this.view));
    }
}
