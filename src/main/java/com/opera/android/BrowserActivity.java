/*
 * Wires a phone-only bottom navigation bar into the browser activity's lifecycle. On non-tablet
 * devices setupLayout stores the bar, swaps in the exit-fullscreen button as its menu button and
 * registers listeners. On tablets the field stays null, which is why initBrowser,
 * updateOrientation and unlockBar check it. Later hooks keep the bar's listeners, orientation,
 * expansion and visibility in step with the base class. A Back long press schedules one of two
 * tasks depending on tablet mode, and onLayoutReady replaces the content with a settings fragment.
 */
package com.opera.android;

import android.view.View;
import android.view.KeyEvent;

import com.opera.android.bar.BottomNavigationBar;
import com.opera.android.custom_views.PrivateFrameLayout;
import com.opera.android.custom_views.StylingImageButton;

import unnamed.ActionBarInitTask;
import unnamed.AppServices;
import unnamed.BaseBrowserActivity;
import unnamed.BrowserUpdateTask;
import unnamed.FeedPresenter;
import unnamed.FragmentMode;
import unnamed.FragmentNavigationBuilder;
import unnamed.IndexListener;
import unnamed.InitGate;
import unnamed.MenuActionHandler;
import unnamed.PermissionSettingsFragment;
import unnamed.ToolbarContainer;
import unnamed.ToolbarVisibilityCallback;

public class BrowserActivity extends BaseBrowserActivity {
    /**
     * Built once per activity and added to the bar's observer list in setupLayout, which happens
     * only on non-tablet devices.
     */
    private final IndexListener listener = new MenuActionHandler(this);
    /**
     * Stays null on tablets, because only the non-tablet branch of setupLayout assigns it.
     */
    private BottomNavigationBar bottomNavigationBar;

    @Override
    public final void scheduleStartupTask() {
        // Runs before the base startup task, so in classic mode the bar is already set visible
        // when startup is scheduled.
        applyOrientation();
        super.scheduleStartupTask();
    }

    @Override
    protected final void setupLayout() {
        if (!AppServices.getSettings().isTablet()) {
            // Only phone layouts make this view visible; on tablets it keeps its inflated
            // visibility.
            findViewById(2131493677).setVisibility(View.VISIBLE);
            this.bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
            BottomNavigationBar bar = this.bottomNavigationBar;
            StylingImageButton button = (StylingImageButton) findViewById(R.id.exit_fullscreen_button);
            // The exit-fullscreen button replaces the bar's menu button. The old button's click
            // listener is cleared first so it no longer reports to the bar, then the new one gets
            // the bar as its listener. Either button may be null, hence the two checks.
            if (bar.menuButton != null) {
                bar.menuButton.setOnClickListener(null);
            }
            bar.menuButton = button;
            if (bar.menuButton != null) {
                bar.menuButton.setOnClickListener(bar);
            }
            // The handler is told about bar events, and the bar tracks global layout changes of
            // the popup background view.
            this.bottomNavigationBar.observers.add(this.listener);
            findViewById(R.id.ex_popup_background).getViewTreeObserver().addOnGlobalLayoutListener(this.bottomNavigationBar);
        }
    }

    @Override
    protected final FeedPresenter createContentView(PrivateFrameLayout layout) {
        return new ToolbarContainer(this, layout, this.commandLine, this.tabManager);
    }

    @Override
    public final void initBrowser() {
        super.initBrowser();
        if (this.bottomNavigationBar != null) {
            // Runs after the base initialisation so the bar's click handler joins the browser
            // fragment overlay's listeners; skipped on tablets, where there is no bar.
            getBrowserFragment().overlay.listeners.add(this.bottomNavigationBar.clickHandler);
        }
        this.barController.setToolbarListener(new ToolbarVisibilityCallback(this));
    }

    @Override
    protected final void updateOrientation() {
        super.updateOrientation();
        // The bar is only told the orientation when InitGate reports this flag ready and the bar
        // exists. Because super runs first, the bar sees portrait as the base class left it.
        if (InitGate.isReady(32) && this.bottomNavigationBar != null) {
            this.bottomNavigationBar.onToggled(this.portrait);
        }
    }

    @Override
    protected final void unlockBar() {
        if (this.bottomNavigationBar != null) {
            // Classic mode expands the bar and other modes collapse it, before the base class
            // unlocks.
            this.bottomNavigationBar.setExpanded(AppServices.getSettings().isClassic());
        }
        super.unlockBar();
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press of Back is handled here only when the activity is resumed, no overlay is
        // shown and the fragment back stack is empty. Otherwise the default handling applies.
        if (keyCode != KeyEvent.KEYCODE_BACK || this.activityState.stopped || this.currentContent != null || getSupportFragmentManager().getBackStackEntryCount() != 0) {
            return super.onKeyLongPress(keyCode, event);
        }
        // Tablets schedule the action-bar task for the next frame. Phones use the bottom bar,
        // which setupLayout must have created.
        boolean extended = AppServices.getSettings().isTablet();
        if (extended) {
            runAfterFrame(new ActionBarInitTask(this));
        } else {
            Runnable runnable = new BrowserUpdateTask(this);
            // A bar that is already shown runs the task at once.
            // Otherwise the bar is shown first and the task waits one frame.
            if (this.bottomNavigationBar.getVisibility() == View.VISIBLE) {
                runnable.run();
            } else {
                // In non-classic mode nothing is shown here, yet the task is still deferred by one
                // frame.
                applyOrientation();
                runAfterFrame(runnable);
            }
        }
        // Returning true marks the long press as consumed, so the default handling does not run.
        return true;
    }

    /**
     * Only touches visibility: in classic mode it shows the bar, otherwise it does nothing. It
     * dereferences the bar, so in classic mode it needs setupLayout to have created it.
     */
    private void applyOrientation() {
        if (AppServices.getSettings().isClassic()) {
            this.bottomNavigationBar.setBarVisible(true);
        }
    }

    @Override
    public final void onSnapshotRequested() {
        super.onSnapshotRequested();
        if (AppServices.getSettings().isClassic()) {
            // Hides the bar in classic mode after the base snapshot handling; applyOrientation,
            // called at startup and on Back long press, shows it again.
            this.bottomNavigationBar.setBarVisible(false);
        }
    }

    @Override
    public final void onLayoutReady() {
        // Builds a replace transaction for a new permission settings fragment tagged "settings"
        // and commits it each time the layout is reported ready.
        FragmentNavigationBuilder versionDialog = FragmentNavigationBuilder.create(new PermissionSettingsFragment(this.appComponent));
        versionDialog.tag = "settings";
        versionDialog.transition = FragmentMode.REPLACE;
        commitFragment(versionDialog.build());
    }

    /**
     * Static accessor for other classes; it returns null on tablets.
     */
    public static BottomNavigationBar getBottomNavigationBar(BrowserActivity activity) {
        return activity.bottomNavigationBar;
    }
}
