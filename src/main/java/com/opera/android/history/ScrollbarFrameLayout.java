package com.opera.android.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose scroll bars others may wake up (see ScrollbarHook).
 */
public class ScrollbarFrameLayout extends FrameLayout {
    public ScrollbarFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean awakenScrollBars() {
        return super.awakenScrollBars();
    }
}
