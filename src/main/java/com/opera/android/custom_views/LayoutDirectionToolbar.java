/*
 * Reports its layout direction from AppInfo.isRtl and, after each layout, mirrors the navigation
 * icon to that direction when DrawableHelper.canMirror accepts it.
 */
package com.opera.android.custom_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import unnamed.AppInfo;
import unnamed.DrawableHelper;

public class LayoutDirectionToolbar extends Toolbar {

    public LayoutDirectionToolbar(Context context) {
        super(context);
    }

    public LayoutDirectionToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutDirectionToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public int getLayoutDirection() {

        // Evaluated on every call, and onLayout below uses it to choose the mirroring.
        return AppInfo.isRtl(this) ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        Drawable navDrawable = getNavigationIcon();
        // Skipped when there is no icon, and done again on every layout so the icon follows
        // direction changes.
        if (navDrawable != null && DrawableHelper.canMirror(navDrawable)) {
            DrawableHelper.mirror(navDrawable, getLayoutDirection());
        }
    }

}
