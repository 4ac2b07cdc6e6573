/*
 * Builds the About settings screen. onCreateView inflates the content into the base fragment's
 * container and fills the version row. It also wires three link rows to UrlClickListener and makes
 * one row a DeveloperModeClickListener trigger. That listener later calls showDeveloperInfo, which
 * reads rootView as set during onCreateView, so it must run only after the view exists. The
 * scrollView field is shared with ScrollToBottomRunnable, which scrolls the screen once the
 * developer section is shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ScrollView;

import com.appboy.Appboy;
import com.opera.android.settings.StatusButton;
import com.opera.android.settings.StatusView;

public final class AboutSettingsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and read by showDeveloperInfo and the listeners; it is null until the
     * view has been created.
     */
    View rootView;
    ScrollView scrollView;

    // Fills in and reveals the developer information section.
    static void showDeveloperInfo(AboutSettingsFragment fragment) {
        ((StatusButton) fragment.rootView.findViewById(2131493842)).setSubtitle(HomescreenUtils.getVersionInfo() + ", " + HomescreenUtils.getBuildInfo());
        // The core build row is filled only when a core version is known; otherwise it keeps the
        // text from its layout.
        if (CoreVersion.getVersion() != null) {
            ((StatusButton) fragment.rootView.findViewById(2131493843)).setSubtitle(CoreVersion.getVersion() + ", " + CoreVersion.getBuild());
        }
        ((StatusButton) fragment.rootView.findViewById(2131493844)).setSubtitle("new_browser_beta");
        StatusButton referrerButton = (StatusButton) fragment.rootView.findViewById(2131493845);
        referrerButton.setSubtitle(InstallReferrer.getReferrer());
        // Tapping the referrer row shows the same referrer string again in a dialog.
        referrerButton.setOnClickListener(new InstallReferrerClickListener(fragment));
        // The user id row is filled and wired only when NewsDeviceInfo reports enabled.
        if (AppboyManager.isEnabled()) {
            // The same Appboy instance goes to the click listener, so later user changes act on
            // this instance.
            Appboy appboy = AppServices.getAppboyManager().appboy;
            StatusButton userIdButton = (StatusButton) fragment.rootView.findViewById(2131493846);
            userIdButton.setSubtitle(appboy.getCurrentUser().getUserId());
            userIdButton.setOnClickListener(new AppboyUserClickListener(fragment, appboy, userIdButton));
            // A long press copies whatever subtitle the row shows at that moment, including an id
            // changed later by AppboyUserClickListener.
            userIdButton.setOnLongClickListener(new CopyIdLongClickListener(fragment));
        }
        // Shown last, after every row has its text.
        fragment.rootView.findViewById(2131493841).setVisibility(View.VISIBLE);
    }

    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return AppInfo.createAnimation(getActivity(), super.onCreateAnimation(transit, enter, nextAnim), transit, enter, nextAnim);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatusView developerMode;
        // super.onCreateView must run first: it supplies rootView and the contentContainer that
        // the inflate call below fills.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(2130903065, contentContainer);
        this.scrollView = (ScrollView) this.rootView.findViewById(2131493058);
        ((StatusView) this.rootView.findViewById(2131493059)).setDescription(DeviceUtils.getPackageInfo(getActivity()).versionName);
        setUrlClickListener(2131493060, "https://www.browser.example/eula/mobile");
        setUrlClickListener(2131493061, "https://www.browser.example/privacy");
        setUrlClickListener(2131493062, "chrome://about/");
        developerMode = (StatusView) this.rootView.findViewById(2131493063);
        developerMode.setDescription(HomescreenUtils.getBuildInfo());
        developerMode.setOnClickListener(new DeveloperModeClickListener(this));
        // The title is a format string resource filled with a second string resource as its
        // argument.
        setTitle(getResources().getString(2131296529, getResources().getString(2131297298)));
        return this.rootView;
    }

    /**
     * Each row gets its own UrlClickListener instance, so every row opens its own address.
     */
    private void setUrlClickListener(int viewResourceId, String url) {
        UrlClickListener listener = new UrlClickListener(this, url);
        this.rootView.findViewById(viewResourceId).setOnClickListener(listener);
    }
}
