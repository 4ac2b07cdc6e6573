package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The splash that covers the main screen until the first tab is ready: a plain vertical layout
 * of the toolbar and page placeholders.
 */
public abstract class SplashView extends LinearLayout {
    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
