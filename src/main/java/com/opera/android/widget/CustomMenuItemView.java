package com.opera.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A menu row built for an action provider: an inner horizontal group with the item's icon and
 * title, to which the provider adds its own controls, and room below it for further views.
 */
public class CustomMenuItemView extends LinearLayout {
    private final LinearLayout internalGroup;
    private final ImageView iconView;
    private final TextView titleView;
    private boolean forceShowIcon;

    public CustomMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        internalGroup = new LinearLayout(context);
        internalGroup.setOrientation(HORIZONTAL);
        internalGroup.setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        internalGroup.addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        internalGroup.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(internalGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * With the flag set the icon shows whenever the item has one; otherwise it stays hidden.
     */
    public final void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public final void initialize(MenuItem item) {
        setId(item.getItemId());
        setEnabled(item.isEnabled());
        setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
        titleView.setText(item.getTitle());
        Drawable icon = item.getIcon();
        iconView.setImageDrawable(icon);
        iconView.setVisibility(forceShowIcon && icon != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a control at the end of the icon and title row.
     */
    public final void addToInternalGroup(View view) {
        internalGroup.addView(view);
    }
}
