/*
 * Keeps each edge drawer on its logical start or end side by rewriting the drawer's gravity to
 * absolute LEFT or RIGHT for the current AppInfo.isRtl direction. gravityRtl lets the next pass
 * work out which absolute side meant end. Gravities are rewritten in the constructors, on attach
 * and after each direction change. openDrawer, closeDrawer and isDrawerOpen map START and END to
 * absolute sides by the same rule.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import unnamed.AppInfo;

public class LayoutDirectionDrawerLayout extends DrawerLayout implements unnamed.DirectionHost{
    protected unnamed.TextDirectionHelper directionHelper;

    // RTL adjusters handles attribute based layout direction changes.
    protected unnamed.RtlViewAdjuster attributeHelper;

    // Direction in which the absolute drawer gravities were last written.
    private boolean gravityRtl;

    public LayoutDirectionDrawerLayout(Context context) {
        super(context);
        initHelpers(context, null);
    }

    public LayoutDirectionDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context, attrs);
    }

    public LayoutDirectionDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelpers(context, attrs);
    }

    private void initHelpers(Context context, AttributeSet attrs) {
        directionHelper = new unnamed.TextDirectionHelper(context, this, attrs);
        attributeHelper = unnamed.RtlViewAdjuster.fromAttributes(context, attrs);
        // During inflation the layout has no children yet, so this call usually writes nothing and
        // gravityRtl stays false.
        updateGravity();
    }

    private void updateGravity() {
        // Each edge drawer keeps its logical side: start becomes RIGHT in RTL and LEFT otherwise,
        // end becomes the opposite side.
        final boolean rtl = AppInfo.isRtl(this);
        boolean written = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isEdgeDrawer(child)) {
                DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) child.getLayoutParams();
                int h = lp.gravity & GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK;
                // A relative value decides directly, while an absolute RIGHT means end only if it
                // was written in LTR. If an RTL pass wrote a start drawer as RIGHT and set
                // gravityRtl, then back in LTR (RIGHT) != true gives end false, and the drawer
                // becomes LEFT. An XML LEFT with gravityRtl false counts as start.
                boolean end = (h & GravityCompat.RELATIVE_LAYOUT_DIRECTION) != 0
                        ? h == GravityCompat.END : (h == Gravity.RIGHT) != gravityRtl;
                // The whole gravity is replaced, so any vertical bits the drawer had are dropped.
                lp.gravity = end != rtl ? Gravity.RIGHT : Gravity.LEFT;
                written = true;
            }
        }
        // Left unchanged when no drawer was found, so it keeps the direction of the last real
        // rewrite.
        if (written) {
            gravityRtl = rtl;
        }
    }

    // Whether the view's absolute gravity places it at the left or right edge
    final boolean isEdgeDrawer(View drawerView) {
        final int gravity = ((DrawerLayout.LayoutParams) drawerView.getLayoutParams()).gravity;
        return (GravityCompat.getAbsoluteGravity(gravity,
                ViewCompat.getLayoutDirection(drawerView)) & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    //DrawerLayout overrides for RTL support
    @Override
    public final void closeDrawer(int gravity) {
        super.closeDrawer(resolveGravity(gravity));
    }

    @Override
    public final void openDrawer(int gravity) {
        super.openDrawer(resolveGravity(gravity));
    }

    @Override
    public final boolean isDrawerOpen(int gravity) {
        return super.isDrawerOpen(resolveGravity(gravity));
    }

    /**
     * Only the exact START and END values are mapped: START becomes RIGHT in RTL and LEFT
     * otherwise. Absolute or combined gravities pass through unchanged.
     */
    private int resolveGravity(int g) {
        final boolean rtl = AppInfo.isRtl(this);
        if (rtl) {
            if (g == Gravity.START) {
                g = Gravity.RIGHT;
            } else if (g == Gravity.END) {
                g = Gravity.LEFT;
            }
        } else {
            if (g == Gravity.START) {
                g = Gravity.LEFT;
            } else if (g == Gravity.END) {
                g = Gravity.RIGHT;
            }
        }
        return g;
    }


    @Override
    public final unnamed.TextDirectionHelper getDirectionHelper() {
        return directionHelper;
    }

    @Override
    public final unnamed.DirectionHost getParentDirection() {
        return AppInfo.findDirectionHost(this);
    }

    /**
     * The isRtl argument is not read; updateGravity reads AppInfo.isRtl itself after the adjuster,
     * the layout request and the notification.
     */
    @Override
    public final void onDirectionChanged(boolean isRtl) {
        if (attributeHelper != null) {
            attributeHelper.applyTo(this);
        }
        requestLayout();
        AppInfo.notifyDirectionChanged(this);
        updateGravity();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        directionHelper.refresh();
        // Runs after attach, so drawers added since construction get absolute gravities.
        updateGravity();
    }
}
