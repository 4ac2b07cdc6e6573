/*
 * On every global layout, sets the dialog window's width to the tracked view's width minus a fixed
 * padding. For example, a 900 px view with 48 px of padding gives an 852 px window.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

final class DialogWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final int padding;
    final Window window;

    DialogWidthLayoutListener(View view, int padding, Window window) {
        this.view = view;
        this.padding = padding;
        this.window = window;
    }

    public final void onGlobalLayout() {
        int width = this.view.getWidth() - this.padding;
        WindowManager.LayoutParams attrs = this.window.getAttributes();
        attrs.width = width;
        // The modified attributes must be passed back through setAttributes for the new width to
        // reach the window.
        this.window.setAttributes(attrs);
    }
}
