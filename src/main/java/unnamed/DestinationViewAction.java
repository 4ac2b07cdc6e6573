/*
 * Describes a request to open a destination view: applyCategory writes the destination and
 * optional info as extras under a fixed action string, and execute passes this action to
 * AppInfo.register.
 */
package unnamed;

import android.content.Intent;

public final class DestinationViewAction extends BaseIntentHandler {
    DestinationView destination;
    String info;

    public DestinationViewAction(DestinationView destinationView, String info) {
        this.destination = destinationView;
        this.info = info;
    }

    @Override
    public final void applyCategory(Intent intent) {
        super.applyCategory(intent);
        intent.putExtra("DESTINATION_VIEW", this.destination);
        // A null info leaves the EXTRA_INFO extra out, so receivers must allow for its absence.
        if (this.info != null) {
            intent.putExtra("EXTRA_INFO", this.info);
        }
        intent.setAction("ACTION_DESTINATION_VIEW");
    }

    @Override
    public final void execute() {
        AppInfo.register(this);
    }
}
