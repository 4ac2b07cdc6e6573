/*
 * Reports keyboard events to an optional StateController: back key presses before the IME sees
 * them, focus changes, and pastes from the context menu.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class ObservableEditText extends OperaEditText {

    public unnamed.StateController imeListener;

    public ObservableEditText(final Context context) {
        super(context);
    }

    public ObservableEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean result = true;

        // With a listener set, the back key is consumed on both down and up, so neither super nor
        // the IME sees it; show runs once per press, on release.
        if (keyCode == KeyEvent.KEYCODE_BACK && imeListener != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                imeListener.show();
            }
        } else {
            result = super.onKeyPreIme(keyCode, event);
        }

        return result;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (imeListener != null) {
            // Reported before super handles the focus change.
            imeListener.setActive(focused);
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // hide runs before the paste, and reset runs only after super reports the paste handled,
        // so a failed paste is not followed by reset.
        if (id == android.R.id.paste && imeListener != null) {
            imeListener.hide();
        }

        boolean result = super.onTextContextMenuItem(id);

        if (result && id == android.R.id.paste && imeListener != null) {
            imeListener.reset();
        }

        return result;
    }
}
