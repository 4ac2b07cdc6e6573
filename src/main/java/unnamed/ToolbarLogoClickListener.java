/*
 * Posts a ViewHolder event that carries the toolbar's menu button when that button is tapped.
 */
package unnamed;

import android.view.View;

final class ToolbarLogoClickListener
implements View.OnClickListener {
    final BaseToolbar toolbar;

    ToolbarLogoClickListener(BaseToolbar baseToolbar) {
        this.toolbar = baseToolbar;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(new ViewHolder(this.toolbar.menuButton));
    }
}
