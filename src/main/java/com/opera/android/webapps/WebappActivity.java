/*
 * Hosts an installed web app in its own activity. onCreate parses the launch intent into
 * webappInfo and finishes at once if id or url is missing. Otherwise it requests browser startup,
 * sets the task label and colors, and shows a splash screen built from the web app's color, icon
 * and name. Once launchWebapp is called, it either opens the web app in a tab inside this activity
 * or hands the url to a normal background tab and finishes, depending on the display mode. Key
 * handling stays with the superclass until launchWebapp sets ready; after that, menu and back
 * steer the browser UI and tab history.
 */
package com.opera.android.webapps;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.browser.BrowserFragment;

import org.chromium.base.CommandLine;
import org.chromium.content.browser.ScreenOrientationProvider;

import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.WebappStartedEvent;
import unnamed.EventBus;
import unnamed.BrowserStartupManager;
import unnamed.NewTabAction;
import unnamed.BaseActivity;
import unnamed.InitGate;
import unnamed.Tab;
import unnamed.ChromiumTabFactory;
import unnamed.CompressionStats;
import unnamed.TitleProvider;
import unnamed.Tab2;
import unnamed.TabOpenSource;
import unnamed.TopControlsManager;
import unnamed.JsDialogHost;
import unnamed.CrashHandler;
import unnamed.ViewFinder;
import unnamed.WebappActionListener;
import unnamed.WebappFinishRunnable;
import unnamed.WebappDownloadListener;
import unnamed.WebappTabObserver;
import unnamed.WebappInfo;
import unnamed.SplashHolder;
import unnamed.ColorUtils;
import unnamed.ResourceDrawables;

public class WebappActivity extends BaseActivity implements TitleProvider {
    /**
     * onCreate replaces this with the data parsed from the intent; the empty instance exists only
     * until then.
     */
    protected WebappInfo webappInfo = new WebappInfo();
    private SplashHolder splashScreen = new SplashHolder();
    private CommandLine commandLine;
    private Tab webappTab;
    /**
     * Color for the recents entry and, darkened, for the status bar. Null means no color has been
     * chosen yet, and updateTaskDescription then seeds it from the theme color.
     */
    private Integer taskColor;
    private CompressionStats webappStorage;
    /**
     * Makes launchWebapp post WebappStartedEvent only on its first call for this activity.
     */
    private boolean initialized;
    /**
     * Set at the end of launchWebapp; until then onKeyUp passes every key to the superclass.
     */
    private boolean ready = false;

    /**
     * Static accessors let code outside the class read and change private state; setTaskColor
     * returns the value it stored.
     */
    public static Integer setTaskColor(WebappActivity activity, Integer taskColor) {
        activity.taskColor = taskColor;
        return taskColor;
    }

    /**
     * Call this after setTaskColor so the new color reaches the recents entry and the status bar.
     */
    public static void refreshTaskDescription(WebappActivity activity) {
        activity.updateTaskDescription();
    }

    public static void refreshFullscreen(WebappActivity activity) {
        activity.applyFullscreen();
    }

    public static SplashHolder getSplashScreen(WebappActivity activity) {
        return activity.splashScreen;
    }

    public static CompressionStats getWebappStorage(WebappActivity activity) {
        return activity.webappStorage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values come from the application object, so onCreate needs getApplication to return
        // an OperaApplication.
        commandLine = ((OperaApplication) getApplication()).commandLine;
        webappStorage = ((OperaApplication) getApplication()).serviceRegistry;
        webappInfo = new WebappInfo(getIntent());
        // The check runs before any startup work, so a malformed intent leaves no splash screen
        // and no startup request behind.
        if (webappInfo.id == null || webappInfo.url == null) {
            Log.e("WebappActivity", "Failed to parse new Intent: " + getIntent());
            finish();
            return;
        }

        AppInfo.initCommandLine(commandLine);
        BrowserStartupManager.requestStartup(new WebappActionListener(this));
        setContentView(R.layout.empty_frame_layout);
        updateTaskDescription();

        // A backgroundColor of 2147483648 is one above the int range, so no real int color can
        // equal it; that value selects the default background resource instead.
        int startingColor = webappInfo.backgroundColor != 2147483648L ? (int) webappInfo.backgroundColor :
                ResourceDrawables.getColor(this, R.color.webapp_default_bg);
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        SplashHolder h = splashScreen;
        h.context = this;
        h.splashState = startingColor;
        // Inflated with attachToRoot false and then added explicitly, so container refers to the
        // splash root itself.
        h.container = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.splash_screen, content, false);
        h.container.setBackgroundColor(startingColor);
        content.addView(h.container);
        h = splashScreen;
        Bitmap splashIcon = webappInfo.getIcon();
        String splashTitle = webappInfo.name;
        // Icon and title are filled in only when the icon is at least the threshold width;
        // otherwise the splash shows just the background color.
        if (h.container != null && splashIcon != null && splashIcon.getWidth() >= h.context.getResources().getDimensionPixelSize(R.dimen.splash_screen_threshold_size)) {
            TextView splashTitleView = (TextView) h.container.findViewById(R.id.webapp_splash_screen_title);
            ImageView splashIconView = (ImageView) h.container.findViewById(R.id.webapp_splash_screen_icon);
            splashTitleView.setText(splashTitle);
            splashIconView.setImageBitmap(splashIcon);
            int bgColor = h.splashState;
            // Each channel is scaled to 0..1, linearised with the sRGB curve and weighted into the
            // relative luminance L.
            float vr = (float) Color.red(bgColor) / 255.0f;
            float vg = (float) Color.green(bgColor) / 255.0f;
            float vb = (float) Color.blue(bgColor) / 255.0f;
            vr = vr < 0.03928f ? vr / 12.92f : (float) Math.pow((vr + 0.055f) / 1.055f, 2.4000000953674316);
            vg = vg < 0.03928f ? vg / 12.92f : (float) Math.pow((vg + 0.055f) / 1.055f, 2.4000000953674316);
            vb = vb < 0.03928f ? vb / 12.92f : (float) Math.pow((vb + 0.055f) / 1.055f, 2.4000000953674316);
            float L = vb * 0.0722f + (vg * 0.7152f + vr * 0.2126f);
            float perceptualLuminance = L;
            float L2 = 1.05f;
            float L1 = perceptualLuminance + 0.05f;
            // Contrast compares white (1.0 + 0.05) with the background. Black gives 1.05/0.05 =
            // 21, mid gray 0x80 gives L of about 0.216 and 1.05/0.266 of about 3.9, and white
            // gives 1.0. Only backgrounds with L at or below 0.3 switch to the light text color.
            float contrast = Math.abs(L2 / L1);

            if (contrast >= 3.0f) {
                splashTitleView.setTextColor(ResourceDrawables.getColor(h.context, R.color.webapp_splash_light_theme_text_color));
            }
        }
        InitGate.post(new WebappFinishRunnable(this), 1);
    }

    private void updateTaskDescription() {
        // ActivityManager.TaskDescription exists only from API 21, so older versions skip all of
        // this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String label = null;
            // The label falls back from the short name to the tab's original url. It stays null
            // when neither exists, as in onCreate before any tab is created.
            if (!TextUtils.isEmpty(webappInfo.shortName)) {
                label = webappInfo.shortName;
            } else if (webappTab != null) {
                label = webappTab.getOriginalUrl();
            }
            // The theme color is taken only while taskColor is null, so a color already set
            // through setTaskColor is not overwritten.
            if (taskColor == null && webappInfo.themeColor != 2147483648L) {
                taskColor = (int) webappInfo.themeColor;
            }
            int bgColor = taskColor == null ?
                              ResourceDrawables.getColor(this, R.color.webapp_default_theme_color) : taskColor;
            setTaskDescription(new ActivityManager.TaskDescription(label, webappInfo.getIcon(), bgColor));

            int statusBarColor = Color.BLACK;
            if (taskColor != null) {
                float[] hsv = new float[3];
                Color.colorToHSV(taskColor, hsv);
                // Scaling the HSV value by 0.6 darkens the color for the status bar; pure red with
                // V 1.0 becomes V 0.6. Without a task color the status bar is black.
                hsv[2] *= 0.6f;
                statusBarColor = Color.HSVToColor(hsv);
            }
            ColorUtils.setStatusBarColor(getWindow(), statusBarColor);
        }
    }

    private void applyFullscreen() {
        // Only display mode 4 enters fullscreen; launchWebapp also calls this for modes 0 and 3,
        // where it does nothing.
        if (webappInfo.displayMode == 4) {
            ViewFinder.enterFullscreen(getWindow());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        AppServices.getAnalytics().onSessionStarted(this);
    }

    @Override
    public void onResume() {
        // Fullscreen is reapplied on every resume, before the superclass runs.
        applyFullscreen();

        super.onResume();

        AppServices.getAnalytics().onSessionPaused(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        AppServices.getAnalytics().onSessionUpdated(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        AppServices.getAnalytics().onSessionEnded(this);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing the activity.
        moveTaskToBack(true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any Throwable is logged and the key is reported as handled, so an error in key handling
        // never propagates out of this method.
        try {
            if (!ready) {
                return super.onKeyUp(keyCode, event);
            } else if (event.isLongPress()) {
                return super.onKeyUp(keyCode, event);
            }
            switch (keyCode) {
                // The menu key hides the current content and is always consumed.
                case KeyEvent.KEYCODE_MENU:
                    hideCurrentContent();
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    // Back is handled in priority order. A canceled or untracked event is
                    // swallowed. Otherwise an open menu, shown content, the fullscreen controller,
                    // fullscreen mode and tab history each get a chance to consume it, in that
                    // order. Only when none of them applies does it reach the superclass.
                    if (event.isCanceled() || !event.isTracking()) {
                        return true;
                    } else if (menuHelper.isShowing()) {
                        menuHelper.resolve(false, null);
                        return true;
                    } else if (currentContent != null) {
                        hideCurrentContent();
                        return true;
                    } else if (pendingTasks.isControllerActive()) {
                        pendingTasks.exitFullscreenUi();
                        return true;
                    } else if (pendingTasks.isInFullscreen()) {
                        pendingTasks.setFullscreen(false);
                        return true;
                    } else if (webappTab.canGoBack()) {
                        if (webappTab.canGoBack()) {
                            webappTab.goToHistory(-1);
                        }
                        return true;
                    }
            }
            return super.onKeyUp(keyCode, event);
        } catch (Throwable t) {
            CrashHandler.logException(t);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BACK:
                // Tracking on key down is what makes event.isTracking true in onKeyUp; back and
                // menu downs are always consumed, so the superclass never sees them.
                event.startTracking();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Expects onCreate to have parsed a valid webappInfo, and the layout to hold the placeholder
     * view and a BrowserFragment with id browser_fragment.
     */
    public static void launchWebapp(WebappActivity webappActivity) {
        if (!webappActivity.initialized) {
            webappActivity.initialized = true;
            EventBus.post(new WebappStartedEvent());
        }
        View emptyScreen = webappActivity.findViewById(R.id.empty_browser_mainframe_screen_placeholder);
        emptyScreen.setVisibility(View.VISIBLE);
        BrowserFragment frag = (BrowserFragment) webappActivity.getSupportFragmentManager().findFragmentById(R.id.browser_fragment);
        // Modes 0, 3 and 4 keep the web app in this activity: they lock the orientation and create
        // a typed tab for the url. That tab is added to the fragment's tabs and given an observer,
        // a dialog host and the display mode. Modes 1 and 2 open the url in a background tab
        // through NewTabAction and finish this activity. Any other mode creates no tab.
        switch (webappActivity.webappInfo.displayMode) {
            case 0:
            case 3:
            case 4:
                webappActivity.applyFullscreen();
                ScreenOrientationProvider.lockOrientation((byte) webappActivity.webappInfo.orientation, webappActivity);
                webappActivity.webappTab = frag.windowHelper.createTabWithUrl(false, webappActivity.webappInfo.url, TabOpenSource.Typed, null);
                Tab2 p = frag.preferences.createTabWithRequest(webappActivity.webappTab, TabOpenSource.Typed);
                frag.tabs.addTab(null, p, true);
                webappActivity.webappTab.addObserver(new WebappTabObserver(webappActivity, (byte) 0));
                webappActivity.webappTab.navigationHandler = new JsDialogHost(p, webappActivity.menuHelper);
                webappActivity.webappTab.displayMode = webappActivity.webappInfo.displayMode;
                break;
            case 1:
            case 2:
                NewTabAction action = new NewTabAction(webappActivity.webappInfo.url);
                action.background = true;
                action.loggingIdentifier = "com.opera.android.logging_identifier.WEB_APP";
                action.execute();
                webappActivity.finish();
                break;
            default:
                break;
        }

        webappActivity.queueIntent(new WebappDownloadListener(webappActivity));
        // From here on, onKeyUp applies its own menu and back handling.
        webappActivity.ready = true;
    }

    @Override
    public final String getLabel(boolean settingsMenuShown) {
        // Always the web app url; the settingsMenuShown flag is ignored.
        return webappInfo.url;
    }

    @Override
    public final TopControlsManager createPrimaryPresenter() {
        return new TopControlsManager(true, pendingTasks);
    }

    @Override
    public final ChromiumTabFactory createBrowserBinder() {
        return new ChromiumTabFactory(this, true, pendingTasks, windowHelper);
    }
}
