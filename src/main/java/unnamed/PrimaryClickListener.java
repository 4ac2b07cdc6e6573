package unnamed;

import android.view.View;

/**
 * Each click posts a new SuggestionDropdownEvent event through EventBus.
 */
final class PrimaryClickListener implements View.OnClickListener {
    final OmniButtonController owner;

    PrimaryClickListener(OmniButtonController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        EventBus.post(new SuggestionDropdownEvent());
    }
}
