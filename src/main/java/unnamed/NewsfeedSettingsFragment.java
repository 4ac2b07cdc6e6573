/*
 * Settings screen for the news feed: a switch plus a status button whose options key comes from
 * its tag. refreshNewsfeedState syncs both views with stored settings. It runs once when the view
 * is built, and again through NewsfeedSettingsObserver whenever enable_newsfeed or
 * default_feeds_page_tab changes on the event bus. The observer is registered in onCreateView and
 * unregistered in onDestroyView, so it acts only while the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

public final class NewsfeedSettingsFragment extends BaseFragment implements View.OnClickListener {
    private NewsfeedSettingsObserver observer;
    private View contentView;

    /**
     * Needs contentView, so it must run after onCreateView has set it. The switch gets a fresh
     * SwitchCheckListener on every call. The button is enabled and wired only while
     * enable_newsfeed is on.
     */
    final void refreshNewsfeedState() {
        OperaSwitch operaSwitch = (OperaSwitch) this.contentView.findViewById(2131493607);
        operaSwitch.setChecked(DialogLayoutFragment.getPreferenceValue((View) operaSwitch));
        operaSwitch.listener = new SwitchCheckListener();
        SettingsManager settingsManager = AppServices.getSettings();
        if (settingsManager.getBoolean("enable_newsfeed")) {
            this.contentView.findViewById(2131493608).setEnabled(true);
            StatusButton statusButton = (StatusButton) this.contentView.findViewById(2131493608);
            String key = statusButton.getTag().toString();
            // The stored int is used as an index into the key's option list; for example, a stored
            // 1 picks the second option. It must lie within that list's range.
            FeedOptionMenuItem feedOptionMenuItem = (FeedOptionMenuItem) OptionsDialogFragment.optionsFor(key).get(OptionsDialogFragment.currentSettingValue(key));
            statusButton.setSubtitle((CharSequence) statusButton.getResources().getString(feedOptionMenuItem.getTitleRes()));
            // A new listener is set on each refresh and captures the current key and button.
            statusButton.setOnClickListener(new FeedTabClickListener(this, key, statusButton));
            return;
        }
        // With the feed off, the button is only disabled; the subtitle and listener from an
        // earlier refresh stay in place.
        this.contentView.findViewById(2131493608).setEnabled(false);
    }

    public NewsfeedSettingsFragment() {
        super(2131297037);
        // Created once per fragment and reused on each register and unregister pair.
        this.observer = new NewsfeedSettingsObserver(this, (byte) 0);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return AppInfo.createAnimation(getActivity(), super.onCreateAnimation(transit, enter, nextAnim), transit, enter, nextAnim);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView = super.onCreateView(layoutInflater, viewGroup, bundle);
        layoutInflater.inflate(2130903276, this.contentContainer);
        refreshNewsfeedState();
        // Registered after the first refresh, so that refresh does not depend on any event.
        EventBus.register(this.observer);
        return this.contentView;
    }

    @Override
    public final void onDestroyView() {
        EventBus.unregister(this.observer);
        super.onDestroyView();
    }
}
