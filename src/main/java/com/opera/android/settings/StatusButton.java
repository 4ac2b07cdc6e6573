/*
 * A framed button with a label and an optional subtitle, set from code or from layout attributes.
 * init inflates the layout, looks up both text views and clears the subtitle, then applies any
 * attribute values. setSubtitle keeps the label's gravity and the subtitle's visibility in step
 * with whether a subtitle is present. Enabled and activated states are passed on to both text
 * views so their styling follows the button.
 */
package com.opera.android.settings;

import android.view.Gravity;
import android.view.View;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opera.android.custom_views.StylingTextView;

import unnamed.ShareModes;
import com.opera.android.R;

public class StatusButton extends FrameLayout {

    private StylingTextView label;
    public TextView subtitle;
    private int gravityMode = ShareModes.FIRST;

    public StatusButton(Context context) {
        super(context);
        init(context, null);
    }

    public StatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StatusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void setLabel(String label) {
        this.label.setText(label);
    }

    public final String getLabel() {
        return this.label.getText().toString();
    }

    /**
     * status must be non-null, since its length is read.
     */
    public final void setSubtitle(CharSequence status) {
        StylingTextView stylingTextView = this.label;
        // With no subtitle the label is centered, otherwise it sits low to leave room for the
        // subtitle.
        int gravity = status.length() == 0 ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM;
        stylingTextView.setGravity(stylingTextView.directionHelper.computeGravity(gravity));
        // An empty subtitle takes no space.
        this.subtitle.setVisibility(status.length() == 0 ? View.GONE : View.VISIBLE);
        this.subtitle.setText(status);
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        this.label.setEnabled(enable);
        this.subtitle.setEnabled(enable);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        this.label.setActivated(activated);
        this.subtitle.setActivated(activated);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(2130903410, this);
        this.label = (StylingTextView) findViewById(2131493783);
        this.subtitle = (TextView) findViewById(2131493848);
        // Starts in the no-subtitle state, so the label is centered and the subtitle hidden unless
        // attribute 1 sets one.
        setSubtitle("");
        if (attrs != null) {
            TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.SettingsStatusButton);
            if (a.hasValue(0)) {
                setLabel(a.getString(0));
            }
            if (a.hasValue(1)) {
                setSubtitle(a.getString(1));
            }
            // The stored attribute is one less than the matching ShareModes value. The default of
            // gravityMode - 1 leaves gravityMode unchanged when the attribute is absent. A value
            // equal to ShareModes.SECOND - 1 selects SECOND, and any other value selects FIRST.
            int gravityValue = a.getInteger(2, gravityMode - 1);
            if (gravityValue != gravityMode - 1) {
                if (gravityValue != (ShareModes.FIRST - 1) && gravityValue == (ShareModes.SECOND - 1)) {
                    gravityMode = ShareModes.SECOND;
                } else {
                    gravityMode = ShareModes.FIRST;
                }
            }
            a.recycle();
        }
    }
}
