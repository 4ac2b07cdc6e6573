/*
 * A settings status block: a Header title above a description line. Construction inflates a fixed
 * layout, looks up both views and clears the description. When layout attributes are given, it
 * takes the header text from attribute index 0. Because the title is a Header, that text appears
 * upper-cased under its colored strip.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;

import com.opera.android.R;

public class StatusView extends LayoutDirectionLinearLayout {
    private Header header;
    private TextView description;

    public StatusView(Context context) {
        super(context);
        initHelpers(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context, attrs);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context, attrs);
    }

    public final void setDescription(String description) {
        this.description.setText(description);
    }

    private void initHelpers(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(2130903431, this);
        this.header = (Header) findViewById(2131493783);
        this.description = (TextView) findViewById(2131493848);
        // Starts empty, so a description appears only after setDescription is called.
        setDescription("");
        if (attrs != null) {
            TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.SettingsStatusView);
            if (a.hasValue(0)) {
                String headerText = a.getString(0);
                this.header.setText(headerText);
            }
            a.recycle();
        }
    }
}
