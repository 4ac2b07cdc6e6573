/*
 * When run, shows the fragment's status bar shadow or sets it to GONE so it takes no layout space;
 * the fragment's view must exist at that time.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

import com.opera.android.browser.BrowserFragment;

public final class SetVisibilityRunnable implements Runnable {

    final boolean visible;
    final BrowserFragment fragment;

    public SetVisibilityRunnable(BrowserFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public final void run() {
        fragment.getView().findViewById(R.id.status_bar_shadow).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
