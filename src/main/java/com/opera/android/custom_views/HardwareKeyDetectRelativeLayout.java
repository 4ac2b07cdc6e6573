/*
 * Lets an optional keyListener decide the result of key dispatch.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import unnamed.HardwareKeyListener;

public class HardwareKeyDetectRelativeLayout extends RelativeLayout {
    public HardwareKeyListener keyListener;

    public HardwareKeyDetectRelativeLayout(Context context) {
        super(context);
    }

    public HardwareKeyDetectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HardwareKeyDetectRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Super always dispatches first, so the children get every key even when the listener
        // supplies the result.
        boolean superEventProcessed = super.dispatchKeyEvent(event);

        if (keyListener != null) {
            // The listener gets no event, and its answer replaces the children's result.
            return keyListener.onKeyEvent();
        }

        return superEventProcessed;
    }
}
