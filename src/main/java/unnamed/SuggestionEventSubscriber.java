/*
 * Otto subscriber that maps dropdown events to the controller: mode SECOND dismisses the dropdowns
 * instantly, FIRST toggles them through showSuggestions, and any other mode is ignored.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class SuggestionEventSubscriber {
    final SearchSuggestionController owner;

    SuggestionEventSubscriber(SearchSuggestionController controller) {
        owner = controller;
    }

    @Subscribe
    public void onEventReceived(SuggestionDropdownEvent holder) {
        if (holder.mode == ModeConstants.SECOND) {
            owner.dismissDropdowns(true);
        } else if (holder.mode == ModeConstants.FIRST) {
            owner.showSuggestions();
        }
    }
}
