/*
 * Joins the direction host chain. It keeps a TextDirectionHelper and an RtlViewAdjuster built from
 * its attributes, refreshes the helper on attach, and applies the adjuster again when the
 * direction changes.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AppInfo;

/** Customized CircleImageView with LayoutDirection support. */
public class LayoutDirectionCircleImageView extends CircleImageView implements
        unnamed.DirectionHost {
    private unnamed.TextDirectionHelper directionHelper;
    private unnamed.RtlViewAdjuster attributeHelper;

    public LayoutDirectionCircleImageView(Context context) {
        // The shorter constructors chain down with null attributes and style 0, so the helpers are
        // built only in the three-argument one.
        this(context, null);
    }

    public LayoutDirectionCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutDirectionCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        directionHelper = new unnamed.TextDirectionHelper(context, this, attrs);
        attributeHelper = unnamed.RtlViewAdjuster.fromAttributes(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        directionHelper.refresh();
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
     * Unlike the layout hosts, it neither requests a layout nor passes the change on, and the
     * isRtl argument is not read.
     */
    @Override
    public final void onDirectionChanged(boolean isRtl) {
        if (attributeHelper != null) {
            attributeHelper.applyTo(this);
        }
    }
}
