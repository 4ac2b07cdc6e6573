/*
 * Handler for ToggleButtonController's state config. It forwards the clicked view to the onClick
 * of the bar's state object.
 */
package unnamed;

import android.view.View;

final class StateClickListener implements View.OnClickListener {
    final ToggleButtonController owner;

    StateClickListener(ToggleButtonController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.bar.state.onClick(v);
    }
}
