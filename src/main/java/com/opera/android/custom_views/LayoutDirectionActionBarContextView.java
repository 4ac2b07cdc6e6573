/*
 * Reports its layout direction from AppInfo.isRtl and, after every layout, mirrors the drawable of
 * the child image with a fixed id to match that direction.
 */
package com.opera.android.custom_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.ActionBarContextView;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.AppInfo;
import unnamed.DrawableHelper;

public class LayoutDirectionActionBarContextView extends ActionBarContextView {

    public LayoutDirectionActionBarContextView(Context context) {
        super(context);
    }

    public LayoutDirectionActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutDirectionActionBarContextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public int getLayoutDirection() {

        // Callers of getLayoutDirection, onLayout below among them, get the app's direction
        // instead of the framework's.
        return AppInfo.isRtl(this) ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Looked up after each layout; when no such child exists, nothing is mirrored.
        final ImageView search = (ImageView) findViewById(2131493012);

        if (search != null) {
            // Done again on every layout, so the drawable follows later direction changes.
            DrawableHelper.mirror(search.getDrawable(), getLayoutDirection());
        }
    }

}
