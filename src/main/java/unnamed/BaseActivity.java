/*
 * Base activity that sets the theme before the window exists, then builds a window helper and a
 * dialog queue that later callbacks depend on until onDestroy tears them down. Popups are shown
 * one at a time: showContent dismisses any current popup before adding the new one, and
 * removeContent forgets it. Dialog fragments all use the tag "dialog", so showDialog dismisses the
 * one already shown under it first. Listeners put on a static DownloadCreationObserver are tracked
 * per activity, so each activity removes only its own. The controller accessors go through the
 * browser fragment and return null when it is absent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserFragment;

import org.chromium.base.ContextUtils;
import org.chromium.ui.base.WindowAndroid;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.FragmentManager;

public class BaseActivity extends AppCompatActivity {

    /**
     * The popup currently attached, or null. showContent sets it; removeContent clears it only
     * when the same popup is passed back.
     */
    protected PopupLayout currentContent = null;
    public WindowHelper windowHelper;
    public DialogQueue menuHelper;
    /**
     * Shared with the objects built by createPrimaryPresenter and createBrowserBinder; onStop
     * calls exitFullscreenUi on it.
     */
    public final FullscreenManager pendingTasks = new FullscreenManager();

    /**
     * Static, so one observer serves every instance; it stays null until the first queueIntent
     * call.
     */
    private static DownloadCreationObserver intentQueue;
    /**
     * The listeners this instance added to intentQueue, kept so onDestroy can remove just these
     * and leave other activities' listeners in place.
     */
    private final List<DownloadCreatedListener> queuedListeners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.getApplication();
        // setTheme must run before super.onCreate so the theme applies when the window and its
        // views are created.
        this.setTheme(OperaApplication.getDashboardTitleRes());

        super.onCreate(savedInstanceState);

        AppsFlyerHelper.startTracking(this.getApplication());
        // Built after super.onCreate. onActivityResult, onRequestPermissionsResult and
        // createBrowserBinder read this field, so they depend on it being set.
        this.windowHelper = new WindowHelper(this);
        this.menuHelper = new DialogQueue(this);
    }

    @Override
    public void onDestroy() {

        WindowAndroid window = this.windowHelper;
        // A zero handle means there is no native peer to destroy, so the native call is skipped.
        if (window.nativeWindowAndroid != 0L) {
            window.nativeDestroy(window.nativeWindowAndroid);
        }

        // The touch-exploration listener API exists from KitKat on, so removal is gated on both
        // the SDK level and a registered listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && window.touchExplorationListener != null) {
            TouchExplorationStateListener monitor = window.touchExplorationListener;
            WindowAndroid.getAccessibilityManager(monitor.context).removeTouchExplorationStateChangeListener(monitor.listener);
        }

        // Nulled so onRequestPermissionsResult, which checks for null, stops forwarding to a
        // destroyed helper.
        this.windowHelper = null;
        EventBus.unregister(this.menuHelper.listener);
        // The static observer may never have been created if this activity never queued a
        // listener.
        if (intentQueue != null) {
            for (DownloadCreatedListener queued : this.queuedListeners) {
                intentQueue.observers.remove(queued);
            }
        }
        // Cleared after removal so the same listeners are never removed twice.
        this.queuedListeners.clear();
        super.onDestroy();

    }

    @Override
    public void onPause() {
        this.hideCurrentContent();
        super.onPause();
    }

    @Override
    public void onStop() {
        this.pendingTasks.exitFullscreenUi();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.windowHelper.onActivityResult(requestCode, resultCode, data);
    }

    public final void showContent(PopupLayout content) {
        // hideCurrentContent only calls dismiss and leaves the field set; the assignment below
        // replaces it with the new popup.
        this.hideCurrentContent();
        this.currentContent = content;
        FrameLayout container;
        // Full-width popups go into one container and all others into a second one. Each popup is
        // added to its container and then told which container holds it.
        if (content.isFullWidth()) {
            container = (FrameLayout) this.findViewById(2131493688);
        } else {
            container = (FrameLayout) this.findViewById(2131493113);
        }

        container.addView(content);
        content.attachTo(container);
    }

    /**
     * Returns true when a popup existed and dismiss was called, false when none was shown. It does
     * not clear currentContent itself.
     */
    public final boolean hideCurrentContent() {
        boolean hidden;
        if (this.currentContent != null) {
            this.currentContent.dismiss();
            hidden = true;
        } else {
            hidden = false;
        }

        return hidden;
    }

    public final void showDialog(BaseDialogFragment dialog) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Only the fragment found under the shared "dialog" tag is dismissed before the new one is
        // shown.
        BaseDialogFragment previous = (BaseDialogFragment) fragmentManager.findFragmentByTag("dialog");
        if (previous != null) {
            previous.dismiss();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The back-stack entry lets Back close the dialog. Running pending transactions at once
        // makes the new dialog visible to the next findFragmentByTag call.
        transaction.addToBackStack(null);
        dialog.show(transaction, "dialog");
        fragmentManager.executePendingTransactions();
    }

    public final void removeContent(PopupLayout content) {
        // The identity check keeps the removal of an older popup from clearing a newer one that
        // showContent has already stored.
        if (this.currentContent == content) {
            this.currentContent = null;
        }
    }

    public final BrowserFragment getBrowserFragment() {
        // Null until the browser fragment has been added to its container; the four accessors
        // below pass that null on to their callers.
        return (BrowserFragment) this.getSupportFragmentManager().findFragmentById(2131493669);
    }

    public final TabModel getTabController() {
        BrowserFragment fragment = this.getBrowserFragment();
        return fragment != null ? fragment.tabs : null;
    }

    public final TabCollection getNavigationController() {
        BrowserFragment fragment = this.getBrowserFragment();
        return fragment != null ? fragment.tabsAdapter : null;
    }

    public final WebTabFactory getToolbarController() {
        BrowserFragment fragment = this.getBrowserFragment();
        return fragment != null ? fragment.preferences : null;
    }

    public final TabFactory getMenuController() {
        BrowserFragment fragment = this.getBrowserFragment();
        return fragment != null ? fragment.windowHelper : null;
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        WindowHelper window;
        int index;
        // With no helper, for example after onDestroy, the result goes straight to the superclass.
        if (this.windowHelper != null) {
            window = this.windowHelper;

            Activity activity = window.getActivityRef().get();
            assert activity != null;
            SharedPreferences.Editor editor = ContextUtils.getAppSharedPreferences().edit();
            index = 0;

            // Remember every requested permission, then hand the result to its callback
            while (true) {
                if (index >= permissions.length) {
                    // apply writes the flags asynchronously, and it does so only after every
                    // permission name has been put into the editor.
                    editor.apply();
                    WindowAndroid.PermissionCallback callback = window
                            .permissionCallbacks.get(code);
                    // The callback is removed before it is invoked, so each request code is
                    // answered at most once. When a callback exists, the superclass is never
                    // called.
                    window.permissionCallbacks.delete(code);
                    boolean handled;
                    if (callback != null) {
                        callback.onRequestPermissionsResult(permissions, grantResults);
                        handled = true;
                    } else {
                        handled = false;
                    }

                    if (handled) {
                        return;
                    }
                    break;
                }

                editor.putBoolean(window.getPrefKey(permissions[index]), true);
                ++index;
            }
        }
        super.onRequestPermissionsResult(code, permissions, grantResults);
    }

    protected final void queueIntent(DownloadCreatedListener listener) {
        // Shared by all activities and created lazily. Listeners are added here and removed when
        // the activity that queued them is destroyed.
        if (intentQueue == null) {
            intentQueue = new DownloadCreationObserver(
                    OperaApplication.getOperaApplication(this));
        }

        // The same listener is also recorded locally so onDestroy can take it back off the shared
        // observer.
        intentQueue.observers.add(listener);
        this.queuedListeners.add(listener);
    }

    public TopControlsManager createPrimaryPresenter() {
        // Passes false plus the shared fullscreen manager.
        return new TopControlsManager(false, this.pendingTasks);
    }

    public ChromiumTabFactory createBrowserBinder() {
        // Passes this activity, false, the shared fullscreen manager and the window helper; the
        // helper is only set between onCreate and onDestroy.
        return new ChromiumTabFactory(
                this, false, this.pendingTasks, this.windowHelper);
    }
}
