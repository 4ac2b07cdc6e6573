package android.support.v4.widget;

import android.content.Context;
import android.view.View;

/**
 * The support library's spinner drawable (the one SwipeRefreshLayout draws), opened to the app's
 * PullRefreshView, which drives it from outside the library's own layout.
 */
public class RefreshProgressDrawable extends MaterialProgressDrawable {
    public RefreshProgressDrawable(Context context, View parent) {
        super(context, parent);
    }

    /** Sizes the spinner for the default circle. */
    public void updateSizes() {
        updateSizes(DEFAULT);
    }
}
