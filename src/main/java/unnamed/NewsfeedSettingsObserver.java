/*
 * Event-bus subscriber that re-syncs the newsfeed settings screen when the enable_newsfeed or
 * default_feeds_page_tab setting changes; other keys are ignored.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class NewsfeedSettingsObserver {
    final NewsfeedSettingsFragment fragment;

    private NewsfeedSettingsObserver(NewsfeedSettingsFragment newsfeedSettingsFragment) {
        this.fragment = newsfeedSettingsFragment;
    }

    NewsfeedSettingsObserver(NewsfeedSettingsFragment newsfeedSettingsFragment, byte b) {
        this(newsfeedSettingsFragment);
    }

    @Subscribe
    public final void onSettingChanged(StringEvent stringEvent) {
        // Calling equals on the constant keeps a null key from throwing.
        if ("enable_newsfeed".equals(stringEvent.key) || "default_feeds_page_tab".equals(stringEvent.key)) {
            this.fragment.refreshNewsfeedState();
        }
    }
}
