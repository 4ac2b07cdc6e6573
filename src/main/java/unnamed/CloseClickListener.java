/*
 * Click handler that OmniButtonController attaches to its close config, so a click on the close
 * button runs the bar's secondary action.
 */
package unnamed;

import android.view.View;

/**
 * Forwards clicks to UrlBarController.dispatchSecondaryAction for the owner's bar.
 */
final class CloseClickListener implements View.OnClickListener {
    final OmniButtonController owner;

    CloseClickListener(OmniButtonController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        UrlBarController.dispatchSecondaryAction(this.owner.bar);
    }
}
