/*
 * Handler for ToggleButtonController's menu config. It passes the click to the bar's clickListener
 * when one is set and ignores it otherwise.
 */
package unnamed;

import android.view.View;

final class OwnerClickListener implements View.OnClickListener {
    final ToggleButtonController owner;

    OwnerClickListener(ToggleButtonController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.bar.clickListener != null) {
            this.owner.bar.clickListener.onClick(v);
        }
    }
}
