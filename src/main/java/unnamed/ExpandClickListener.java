package unnamed;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
    final ToggleButtonController owner;

    ExpandClickListener(ToggleButtonController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Hands the click to UrlBarController.startVoiceSearch: the expand button starts voice search.
        UrlBarController.startVoiceSearch(this.owner.bar);
    }
}
