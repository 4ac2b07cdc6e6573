/*
 * Each constructor registers a WindowInsetsListenerImpl for this view through ViewCompat.
 * applyWindowInsets sets only the top padding, from the insets' top, keeps the other three
 * paddings and returns the same insets object.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame layout that takes the window's top system inset (the status bar) as its top padding.
 */
public class WindowInsetsHelper extends FrameLayout {
    public WindowInsetsHelper(Context context) {
        super(context);
        ViewCompat.setOnApplyWindowInsetsListener(this, new WindowInsetsListenerImpl(this));
    }

    public WindowInsetsHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new WindowInsetsListenerImpl(this));
    }

    public WindowInsetsHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewCompat.setOnApplyWindowInsetsListener(this, new WindowInsetsListenerImpl(this));
    }

    public static WindowInsetsCompat applyWindowInsets(WindowInsetsHelper helper, WindowInsetsCompat insets) {
        // The top padding is replaced, not added to: with a 24 px status bar it becomes 24
        // whatever the layout gave.
        helper.setPadding(helper.getPaddingLeft(), insets.getSystemWindowInsetTop(), helper.getPaddingRight(), helper.getPaddingBottom());
        return insets;
    }
}
