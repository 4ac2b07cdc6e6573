/*
 * A clickable, focusable frame that inflates a label and a SwitchCompat and keeps its own checked
 * flag, mirroring it into the inner switch. A click toggles the flag, then notifies the public
 * listener, then runs the normal click handling. Enabling or disabling is passed on to both
 * children.
 */
package com.opera.android.custom_views;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;

import unnamed.SwitchListener;

public class OperaSwitch extends FrameLayout implements Checkable {
    /**
     * The source of truth for isChecked; the inner switch is only updated from it.
     */
    private boolean checked;

    private SwitchCompat switchView;
    private StylingTextView label;

    public SwitchListener listener;

    public OperaSwitch(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
        initViews(context, null);
    }

    public OperaSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        initViews(context, attrs);
    }

    public OperaSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        setFocusable(true);
        initViews(context, attrs);
    }

    @Override
    public boolean performClick() {
        // Toggles before the listener runs, so onSwitchChanged already sees the new value through
        // isChecked.
        toggle();

        if (listener != null) {
            listener.onSwitchChanged(this);
        }

        return super.performClick();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value skips both the child update and the drawable refresh.
        if(this.checked != checked) {
            this.checked = checked;
            switchView.setChecked(checked);
            refreshDrawableState();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        label.setEnabled(enabled);
        switchView.setEnabled(enabled);
    }

    final void setLabel(String labelText) {
        label.setText(labelText);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflates into this frame; the two lookups below depend on the inflated layout containing
        // both ids.
        LayoutInflater.from(context).inflate(2130903365, this);
        label = (StylingTextView)findViewById(R.id.opera_switch_text);
        switchView = (SwitchCompat)findViewById(R.id.opera_switch_check);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OperaSwitch);
            // The label is set only when the attribute is present, otherwise the layout's own text
            // stays.
            if (a.hasValue(0)) {
                setLabel(a.getString(0));
            }
            a.recycle();
        }
    }
}
