/*
 * Handler for ToggleButtonController's clear config. It empties the URL field by passing empty
 * strings for both arguments.
 */
package unnamed;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final ToggleButtonController owner;

    SearchClickListener(ToggleButtonController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.bar.urlField.setUrl("", "");
    }
}
