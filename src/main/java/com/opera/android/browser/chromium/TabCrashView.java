/*
 * Builds a swipe layout from layout resources and gives it a RefreshController. Its content is
 * inflated into itself and inflated again when the screen orientation changes.
 */
package com.opera.android.browser.chromium;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.RefreshController;
import unnamed.SwipeLayout;

public class TabCrashView extends SwipeLayout {

    public static View createView(Context context, ViewGroup container,
            RefreshController refreshController) {
        // Layout resource of the crash view
        View view = LayoutInflater.from(context)
                .inflate(2130903123, container, false);
        // The inflated root must be a TabCrashView, or this cast throws ClassCastException.
        TabCrashView _this = (TabCrashView) view;
        _this.controller = refreshController;
        return view;
    }


    private Context context;
    private int orientation;

    public TabCrashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        orientation = context.getResources().getConfiguration().orientation;
        rebuildLayout();
    }

    private void rebuildLayout() {
        // Old children are cleared first so that inflating again does not stack a second copy of
        // the content.
        removeAllViews();
        // Layout resource of the crash view content
        LayoutInflater.from(context).inflate(2130903124, this, true);
    }

    @Override
    protected void onConfigurationChanged (Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only an orientation change triggers a rebuild; other configuration changes keep the
        // current views.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            rebuildLayout();
        }
    }
}
