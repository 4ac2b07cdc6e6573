/*
 * A clickable row that inflates a title and an icon from a layout, fills them from XML attributes,
 * and joins a text-direction hierarchy as a DirectionHost. Each constructor inflates the children
 * first. The attribute constructors then build the direction helper and an RtlViewAdjuster from
 * the attributes. The code-only constructor builds the helper with null attributes and no
 * adjuster. Attaching refreshes the helper, and direction changes reapply the adjuster when there
 * is one.
 */
package com.opera.android.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.R;

import unnamed.AppInfo;
import unnamed.DirectionHost;
import unnamed.TextDirectionHelper;
import unnamed.RtlViewAdjuster;

public class AuthenticationMethodButton extends LinearLayout implements DirectionHost {

    private TextView titleView;
    private ImageView iconView;

    private TextDirectionHelper stateHelper;
    private RtlViewAdjuster selectionHandler;

    public AuthenticationMethodButton(Context context) {
        super(context);
        initViews(context);
        // stateHelper must be set in every constructor because onAttachedToWindow calls refresh on
        // it without a null check.
        stateHelper = new TextDirectionHelper(context, this, null);
    }

    public AuthenticationMethodButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // Runs after initViews because it writes into titleView and iconView.
        applyAttributes(context,attrs);
    }

    public AuthenticationMethodButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context,attrs);
    }

    /**
     * Refreshes the direction state before the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        stateHelper.refresh();
        super.onAttachedToWindow();
    }

    @Override
    public final TextDirectionHelper getDirectionHelper() {
        return stateHelper;
    }

    @Override
    public final DirectionHost getParentDirection() {
        // The parent host is looked up through AppInfo rather than stored on this view.
        return AppInfo.findDirectionHost(this);
    }

    @Override
    public final void onDirectionChanged(boolean scopeAltered) {
        // selectionHandler stays null for views built in code, so for them direction changes do
        // nothing.
        if (selectionHandler != null) {
            selectionHandler.applyTo(this);
        }
    }

    private void initViews(Context context) {
        setClickable(true);
        // Passing this as the root attaches the layout's children under this LinearLayout, which
        // is why findViewById below can find them.
        inflate(context, R.layout.sync_auth_button, this);
        titleView = (TextView) findViewById(R.id.sync_auth_button_name);
        iconView = (ImageView) findViewById(R.id.sync_auth_button_icon);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        stateHelper = new TextDirectionHelper(context, this, attrs);
        selectionHandler = RtlViewAdjuster.fromAttributes(context, attrs);
        final TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AuthenticationMethodButton, 0, 0);
        try {
            // Indices 0 and 1 are positions in R.styleable.AuthenticationMethodButton, title then
            // icon. Reordering that array changes what is read. A missing attribute yields null.
            final String title = arr.getString(0);
            titleView.setText(title);
            final Drawable icon = arr.getDrawable(1);
            iconView.setImageDrawable(icon);
        } finally {
            // Recycling in finally returns the TypedArray even if setText or getDrawable throws.
            arr.recycle();
        }
    }
}
