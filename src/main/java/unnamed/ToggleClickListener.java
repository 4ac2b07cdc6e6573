/*
 * Click handler that OmniButtonController attaches to its toggle config, so a click on the toggle
 * button runs the bar's primary action.
 */
package unnamed;

import android.view.View;

/**
 * Forwards clicks to UrlBarController.dispatchPrimaryAction for the owner's bar.
 */
final class ToggleClickListener implements View.OnClickListener {
    final OmniButtonController owner;

    ToggleClickListener(OmniButtonController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        UrlBarController.dispatchPrimaryAction(this.owner.bar);
    }
}
