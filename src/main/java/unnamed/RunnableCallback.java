/*
 * Adapts a Runnable to Chromium's Callback type: each result, whatever its value, just runs the
 * runnable.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.base.Callback;

public final class RunnableCallback
extends Callback {
    final ChromiumTab tab;
    final Runnable runnable;

    public RunnableCallback(ChromiumTab chromiumTab, Runnable runnable) {
        this.tab = chromiumTab;
        this.runnable = runnable;
    }

    @Override
    public final void onResult(Object object) {
        this.runnable.run();
    }
}
