/*
 * A row that combines an icon, a title and a status line. Every constructor inflates a fixed
 * layout resource into this view and looks up the three children by id, so the children exist as
 * soon as construction ends. Callers reach the icon and title through the public fields, and
 * change the status only through setStatusText.
 */
package com.opera.android.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

public class IconStatusButton extends LayoutDirectionLinearLayout {

    public StylingImageView icon;
    public StylingTextView title;
    private TextView statusText;

    public IconStatusButton(Context context) {
        super(context);
        initViews(context);
    }

    public IconStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IconStatusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void setStatusText(CharSequence status) {
        statusText.setText(status);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(2130903278, this);
        title = (StylingTextView) findViewById(2131493783);
        statusText = (TextView) findViewById(2131493848);
        icon = (StylingImageView) findViewById(2131493018);
    }
}
