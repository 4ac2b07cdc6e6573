/*
 * Configures a splash view's toolbar and action row once it is inflated, choosing the layout from
 * the app settings. It hides the toolbar when it should not be shown. Then it either shows the
 * action row with the command and private-mode buttons disabled in classic mode, or, for a visible
 * toolbar on a tablet, drops the toolbar padding and shows the search fields. A show task is
 * posted 400 ms later. onToggled resizes the action row and shows or hides the card header
 * paddings for the orientation flag.
 */
package com.opera.android;

import android.view.View;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.opera.android.custom_views.OrientationLinearLayout;

import unnamed.AppServices;
import unnamed.SplashShowTask;
import unnamed.SplashToolbarView;

public class BrowserSplashUI extends SplashToolbarView {
    /**
     * Set in onFinishInflate; onToggled dereferences it, so it must not be called before inflation
     * finishes.
     */
    private OrientationLinearLayout orientationLayout;

    public BrowserSplashUI(Context context) {
        super(context);
    }

    public BrowserSplashUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        boolean visible = isToolbarVisible(getContext());
        if (!visible) {
            findViewById(R.id.splash_toolbar_layout).setVisibility(View.GONE);
        }
        this.orientationLayout = (OrientationLinearLayout) findViewById(R.id.action_buttons_splash);
        // Classic mode wins over the tablet branch: a tablet in classic mode gets the action row
        // and never the search fields.
        if (AppServices.getSettings().isClassic()) {
            this.orientationLayout.findViewById(R.id.command_button).setEnabled(false);
            this.orientationLayout.findViewById(R.id.private_mode_toggle).setEnabled(false);
            this.orientationLayout.setVisibility(View.VISIBLE);
        } else if (visible && AppServices.getSettings().isTablet()) {
            findViewById(R.id.splash_toolbar_layout).setPadding(0, 0, 0, 0);
            findViewById(R.id.splash_search_field).setVisibility(View.VISIBLE);
            findViewById(R.id.fake_search_field).setVisibility(View.VISIBLE);
            findViewById(R.id.splash_address_bar).setSelected(true);
        }
        // The show task runs on the UI thread 400 ms after inflation; it is posted before
        // super.onFinishInflate.
        postDelayed(new SplashShowTask(this), 400L);
        super.onFinishInflate();
    }

    @Override
    public final void onToggled(boolean flag) {
        this.orientationLayout.onToggled(flag);
        Resources res = getResources();
        // true selects the landscape panel height and hides both card header paddings; false
        // selects the portrait height and shows them. The height is written into the existing
        // layout params object.
        this.orientationLayout.getLayoutParams().height = flag ? res.getDimensionPixelSize(R.dimen.overview_panel_height_landscape) : res.getDimensionPixelSize(R.dimen.overview_panel_height_portrait);
        int newVisibility = flag ? View.GONE : View.VISIBLE;
        findViewById(R.id.card_header_bottom_side_padding).setVisibility(newVisibility);
        findViewById(R.id.card_header_top_side_padding).setVisibility(newVisibility);
    }
}
