/*
 * Mutable splash-screen state shared by WebappTabObserver and SplashRemover; hideSplash skips the
 * fade once container is null.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class SplashHolder {

    public Context context;

    public int splashState;

    public ViewGroup container;
}
