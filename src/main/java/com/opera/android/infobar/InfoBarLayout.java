package com.opera.android.infobar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.InfoBar;
import unnamed.InfoBarLayoutMode;

/**
 * The inflated content of an infobar: icon, message and two buttons. InfoBar fills the views; the
 * primary button (the action text) performs the NORMAL action and the secondary one (the title)
 * the COMPACT action.
 */
public class InfoBarLayout extends LinearLayout implements View.OnClickListener {
    public InfoBar infoBar;
    public ImageView iconView;
    public TextView messageView;
    public TextView titleView;
    public TextView actionView;

    public InfoBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = (ImageView) findViewById(2131493618);
        messageView = (TextView) findViewById(2131493619);
        titleView = (TextView) findViewById(2131493621);
        actionView = (TextView) findViewById(2131493620);
        titleView.setOnClickListener(this);
        actionView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (infoBar != null) {
            infoBar.performAction(view == actionView ? InfoBarLayoutMode.NORMAL : InfoBarLayoutMode.COMPACT);
        }
    }
}
