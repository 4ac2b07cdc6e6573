/*
 * Main settings screen fragment. onCreateView inflates the preferences frame and the settings
 * list. setupItems then binds the help and report rows, and setupViews fills each switch and
 * choice row from stored settings and attaches its listener. The fragment registers a bus
 * subscriber that reruns setupViews on every StringEvent, and a search-engine listener that
 * refreshes the partner-infobar row; onDestroyView removes both. Static helpers map view ids to
 * analytics type names for the listeners.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ScrollView;

import com.opera.android.custom_views.DescriptiveSwitch;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

import java.util.Iterator;
import java.util.List;

public class PermissionSettingsFragment extends DialogLayoutFragment
        implements View.OnClickListener {

    /**
     * Logs a set_event with the clicked view's analytics type, so contact_us logs type faq. An id
     * outside the five listed gives a null type, and the event is still sent.
     */
    static void trackEventClick(View view) {
        String type;
        switch (view.getId()) {
            case R.id.settings_eula:
                type = "eula";
                break;
            case R.id.settings_privacy_statement:
                type = "privacy";
                break;
            case R.id.settings_third_party:
                type = "thirdparty";
                break;
            case R.id.contact_us:
                type = "faq";
                break;
            case R.id.report_problem:
                type = "problem";
                break;
            default:
                type = null;
        }
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("set_event")
                .put("type", type)
                .build());
    }

    /**
     * The switch id picks the type and its checked state picks the action. For example,
     * enable_popups turned on logs type popups with action on. Unlisted ids log a null type.
     */
    public static void trackSwitchChange(OperaSwitch switcher) {
        String type;
        switch (switcher.getId()) {
            case R.id.enable_popups:
                type = "popups";
                break;
            case R.id.pref_key_textwrap_enable:
                type = "textwrap";
                break;
            case R.id.pref_key_force_zoom:
                type = "force_zoom";
                break;
            case R.id.pref_key_global_search_enable:
                type = "global_search";
                break;
            case R.id.statistics_switch:
                type = "usage_reports";
                break;
            case R.id.pref_key_allow_partner_search_engine_infobar_enable:
                type = "allow_partner_search_engine_infobar";
                break;
            case R.id.reader_mode_switch:
                type = "reader_mode_default";
                break;
            case R.id.pref_key_show_newsfeed:
                type = "show_newsfeed";
                break;
            case R.id.news_push_switch:
                type = "news_push_notification";
                break;
            default:
                type = null;
        }

        String action = switcher.isChecked() ? "on" : "off";
        AppServices.getAnalytics().onCustomEvent(
                AnalyticsEvent.create("set_onoff")
                        .put("type", type)
                        .put("action", action)
                        .build());
    }

    /**
     * Passed in at construction and handed to TurboSettingsFragment when the sync row is clicked.
     */
    final CompressionStats settings;

    /**
     * Set in onCreateView. Every setup method looks up views in it, so none of them may run before
     * onCreateView.
     */
    protected View rootView;

    /**
     * The byte argument only selects that constructor and is otherwise ignored.
     */
    private final SettingChangeSubscriber eventReceiver = new SettingChangeSubscriber(this, (byte) 0);
    private final ItemViewBuilder viewBinding = ItemViewBuilder.create(R.layout.preferences)
            .withItem(R.string.settings_title, this, true);
    private ScrollView scrollView;
    /**
     * Added to SearchEngineManager in onCreateView and removed in onDestroyView.
     */
    private SearchEngineListener settingsListener = new SettingsChangeListener(this);

    public PermissionSettingsFragment(CompressionStats stats) {
        this.settings = stats;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return AppInfo.createAnimation(getActivity(), super.onCreateAnimation(transit, enter, nextAnim),
                transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: rootView must be set, and the settings list inflated into the scroll
        // view, before setupItems and setupViews look up their rows.
        rootView = viewBinding.inflate(inflater, container);

        scrollView = (ScrollView) rootView.findViewById(R.id.settings_scrollview);
        inflater.inflate(R.layout.settings_list, scrollView);
        setupItems();

        setupViews();
        // Registration comes after setupViews, so the first fill is done directly and the
        // subscriber handles only later events.
        EventBus.register(eventReceiver);
        SearchEngineManager.instance.addListener(settingsListener);

        AppServices.getAnalytics().onCustomEvent(
                AnalyticsEvent.create("screen_enter")
                        .put("destination", "settings_main")
                        .build());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here balances onCreateView; without it, a later StringEvent or engine
        // change would call setupViews or updatePartnerInfobar on a destroyed view.
        viewBinding.release();
        EventBus.unregister(eventReceiver);
        SearchEngineManager.instance.removeListener(settingsListener);
        super.onDestroyView();
    }

    protected void setupItems() {

        setClickListener(R.id.clear_private_data, new ClearDataClickListener(this));

        setClickListener(R.id.contact_us, new ContactUsClickListener(this));

        // The first two dot-separated parts of the version name form the version, the next two the build
        TextUtils.StringSplitter dotSplit = new TextUtils.SimpleStringSplitter('.');
        dotSplit.setString(DeviceUtils.getPackageInfo(getActivity()).versionName);
        Iterator<String> iter = dotSplit.iterator();
        String v = "&v=" + Uri.encode(iter.next() + "." + iter.next());
        String build = "&build=" + Uri.encode(iter.next() + "." + iter.next());
        String model = "&mo=" + Uri.encode(Build.MODEL);
        // The report URL is built once per view creation and handed to the listener, which opens
        // it in a background tab.
        String reportProblemUrl = "https://bugs.vendor.example/wizard/mobile?pl=Android" + v + build + model;

        setClickListener(R.id.report_problem, new ProblemReportClickListener(this, reportProblemUrl));

        // The statistics switch is made visible only when AppboyManager reports enabled; otherwise
        // it keeps the visibility from its layout.
        if (AppboyManager.isEnabled()) {
            rootView.findViewById(R.id.statistics_switch).setVisibility(View.VISIBLE);

        }

    }

    /**
     * Can run more than once, because SettingChangeSubscriber calls it again on each StringEvent.
     * Each run rebinds values and replaces listeners on the same views, so every step here must be
     * repeatable.
     */
    final void setupViews() {


        rootView.findViewById(R.id.sync).setOnClickListener(new SyncClickListener(this));


        setupButton(R.id.news_pull_interval);


        rootView.findViewById(R.id.page_permissions).setOnClickListener(
                new ManageDataClickListener(this));

        setupFeedbackButton();


        StatusButton showAboutButton = (StatusButton) rootView.findViewById(R.id.opera_data_describe);
        Resources res = this.getResources();
        showAboutButton.setLabel(res.getString(R.string.preferences_opera_data_about_opera_data,
                res.getString(R.string.brand_name_coast)));
        showAboutButton.setOnClickListener(new OperaDataClickListener(this));

        StatusButton chooseCountry = (StatusButton) rootView.findViewById(R.id.country_choice);
        List<LocaleSetting> newsStreamConfigs = NewsFeedStore.getNewsStreamConfigs();
        // With zero or one news stream config there is nothing to choose, so the country row is
        // hidden.
        if (newsStreamConfigs.size() <= 1) {

            chooseCountry.setVisibility(View.GONE);
        } else {

            LocaleSetting newsfeedLocaleSetting = AppServices.getSettings().getServerSelection();
            Country userLocation = newsfeedLocaleSetting.getCountry();
            // True only when more than one config shares the user's country: a count of 2 gives
            // true, a count of 1 gives false.
            boolean sublabelWithCountry = FeedCountryFragment.countByCountry(newsStreamConfigs).get(userLocation) > 1;
            chooseCountry.setSubtitle(newsfeedLocaleSetting.getDisplayName(sublabelWithCountry));
            chooseCountry.setVisibility(View.VISIBLE);
            chooseCountry.setOnClickListener(new SearchEngineClickListener(this));
        }

        setupButton(R.id.statistics);


        updatePartnerInfobar();

        setupButton(R.id.orientation);
        setupButton(R.id.quality);

        setupSwitch(R.id.enable_popups);
        setupSwitch(R.id.pref_key_textwrap_enable);
        setupSwitch(R.id.pref_key_force_zoom);

        OperaSwitch interceptSwitch = (OperaSwitch)
                rootView.findViewById(R.id.pref_key_global_search_enable);

        // Shown as on only when the stored preference is on and the app can currently draw
        // overlays.
        interceptSwitch.setChecked(getPreferenceValue(interceptSwitch)
                && AppInfo.canDrawOverlays(getActivity()));

        // Gets OverlayPermissionListener instead of setupSwitch's generic listener, so every
        // change goes through the overlay-permission check before anything is saved.
        interceptSwitch.listener = new OverlayPermissionListener(this);

        setupSwitch(R.id.statistics_switch);
        setupSwitch(R.id.news_push_switch);

        setupButton(R.id.reader_mode_switch);

        StatusButton searchEngine = ((StatusButton) rootView.findViewById(R.id.search_engine_choice));
        // No default engine before the engine list has loaded or been pushed: the row then shows no subtitle.
        SearchEngine defaultEngine = SearchEngineManager.instance.getDefaultEngine();
        searchEngine.setSubtitle(defaultEngine != null ? defaultEngine.name : "");
        SearchEngineSelectListener listener = new SearchEngineSelectListener(this);
        // The fragment serves as both the settings fragment and the dialog owner. The select
        // listener sets the default engine and posts the StringEvent that reruns setupViews.
        searchEngine.setOnClickListener(new SearchEngineClickHandler(this, this, listener));

        // When the toggle is hidden, the row keeps its layout visibility and gets no listener.
        if (!AppServices.getSettings().isNewsfeedToggleHidden()) {
            final DescriptiveSwitch showNewsfeedSwitch =
                    (DescriptiveSwitch) rootView.findViewById(R.id.show_newsfeed);
            showNewsfeedSwitch.setVisibility(View.VISIBLE);
            // The checked state is read from the setting named by the view tag, which is the same
            // key DescriptiveSwitchListener writes.
            showNewsfeedSwitch.setChecked(
                    AppServices.getSettings().getBoolean(showNewsfeedSwitch.getTag().toString()));
            showNewsfeedSwitch.clickListener = new DescriptiveSwitchListener(this, showNewsfeedSwitch);
        }
    }

    /**
     * Called from setupViews, and by SettingsChangeListener on search-engine callbacks. It binds
     * the partner-infobar switch only when PartnerSearchInfobar.shouldShow is true and hides the
     * row otherwise.
     */
    final void updatePartnerInfobar() {
        boolean partner = PartnerSearchInfobar.shouldShow(SearchEngineManager.instance);
        if (partner)
            setupSwitch(R.id.pref_key_allow_partner_search_engine_infobar_enable);
        rootView.findViewById(R.id.pref_key_allow_partner_search_engine_infobar_enable)
                .setVisibility(partner ? View.VISIBLE : View.GONE);
    }

    private void setupSwitch(int switchId) {
        OperaSwitch operaSwitch = (OperaSwitch) rootView.findViewById(switchId);
        // The switch is set from its stored preference; OperaSwitchListener is then attached, and
        // it logs and saves each later change.
        boolean checked = getPreferenceValue(operaSwitch);
        operaSwitch.setChecked(checked);
        operaSwitch.listener = new OperaSwitchListener(this);
    }

    /**
     * The view tag is the option key. The options for that key, together with its current setting
     * value, select a FeedOptionMenuItem whose title becomes the subtitle; each selected option
     * must be a FeedOptionMenuItem or the cast throws.
     */
    private void setupButton(int buttonId) {
        StatusButton newsStream = (StatusButton) rootView.findViewById(buttonId);
        final String key = newsStream.getTag().toString();
        FeedOptionMenuItem menuItem = (FeedOptionMenuItem) OptionsDialogFragment.optionsFor(key)
                .get(OptionsDialogFragment.currentSettingValue(key));
        newsStream.setSubtitle(newsStream.getResources().getString(menuItem.getTitleRes()));
        newsStream.setOnClickListener(new ChoiceClickListener(this, key, newsStream));
    }

    @Override
    public void onClick(View view) {
        // Only the action bar arrow is handled, by popping the back stack; other clicks do
        // nothing.
        if (view.getId() == R.id.actionbar_arrow) {
            getFragmentManager().popBackStack();
        }
    }

    private void setClickListener(int layoutId, View.OnClickListener clickHandler) {
        rootView.findViewById(layoutId).setOnClickListener(clickHandler);
    }


    /**
     * Overridable hook called from setupViews; the variant overrides it to bind nothing.
     */
    protected void setupFeedbackButton() {
        rootView.findViewById(R.id.get_help).setOnClickListener(new FeedbackClickListener(this));
    }

}
