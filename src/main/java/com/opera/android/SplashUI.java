/*
 * Splash screen view that shows a toolbar layout while the app starts. On inflation it reads a
 * stored preference to decide whether the toolbar container shows. It disables back and forward on
 * devices with a fixed toolbar, shows a mode switcher when enabled, and tints the logo and search
 * icon. It then schedules SplashRunnable after 400 ms. setToolbarVisible writes the preference
 * read here.
 */
package com.opera.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.custom_views.OrientationLinearLayout;

import unnamed.DrawableUtils;
import unnamed.DeviceUtils;
import unnamed.SplashBase;
import unnamed.SplashListener;
import unnamed.AppServices;
import unnamed.SplashRunnable;

public class SplashUI extends SplashBase implements SplashListener {
    private OrientationLinearLayout toolbar;

    public SplashUI(Context context) {
        super(context);
    }

    public SplashUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        // Reads the same "splash ui" file and "show toolbar" key that setToolbarVisible writes;
        // mode 0 is private. The default false hides the container.
        SharedPreferences prefs = getContext().getSharedPreferences("splash ui", 0);
        boolean showToolbar = prefs.getBoolean("show toolbar", false);
        if(!showToolbar) findViewById(R.id.toolbar_container).setVisibility(GONE);
        toolbar = (OrientationLinearLayout) findViewById(R.id.toolbar);
        // App services are initialized before the DeviceUtils queries below.
        AppServices.ensureInitialized();
        if(DeviceUtils.showsFixedToolbar()) {
            // Navigation is impossible during the splash, so back and forward are disabled.
            toolbar.findViewById(R.id.back_button).setEnabled(false);
            toolbar.findViewById(R.id.forward_button).setEnabled(false);
            toolbar.setVisibility(View.VISIBLE);
        } else if(showToolbar) {
            AppServices.ensureInitialized();
            if(DeviceUtils.showsModeSwitcher()) {
                findViewById(R.id.toolbar_container).setBackgroundResource(R.drawable.toolbar_shadow_background);
                findViewById(R.id.mode_switcher_container).setVisibility(VISIBLE);
                findViewById(R.id.web).setSelected(true);
            }
        }
        tintView(R.id.logo);
        tintView(R.id.search_icon);
        postDelayed(new SplashRunnable(this), 400L);
        super.onFinishInflate();
    }

    private void tintView(int view) {
        DrawableUtils.applyTint((ImageView) findViewById(view));
    }

    /**
     * Compact mode switches the toolbar to its compact height and hides the menu button and one
     * other view; regular mode shows them again.
     */
    @Override
    public final void setCompact(boolean compact) {
        toolbar.setCompact(compact);
        Resources res = getResources();
        toolbar.getLayoutParams().height = compact ?
                res.getDimensionPixelSize(R.dimen.compact_toolbar_height) :
                res.getDimensionPixelSize(R.dimen.regular_toolbar_height);
        int toolbarVisibility = compact ? View.GONE : View.VISIBLE;
        findViewById(2131493583).setVisibility(toolbarVisibility);
        findViewById(R.id.menu_button).setVisibility(toolbarVisibility);
    }

    /**
     * Uses apply, so the write is asynchronous and takes effect the next time the splash inflates.
     */
    public static void setToolbarVisible(Context context, boolean visible) {
        SharedPreferences prefs = context.getSharedPreferences("splash ui", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("show toolbar", visible).apply();
    }
}
