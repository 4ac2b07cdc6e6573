/*
 * Runnable for later posting that finds one view in the splash UI and makes it visible each time
 * it runs.
 */
package unnamed;

import android.view.View;
import com.opera.android.BrowserSplashUI;

public final class SplashShowTask
    implements Runnable
{
    final BrowserSplashUI splashUi;

    public SplashShowTask(BrowserSplashUI browsersplashui)
    {
        splashUi = browsersplashui;
    }

    @Override
    public final void run()
    {
        splashUi.findViewById(2131493247).setVisibility(View.VISIBLE);
    }
}
