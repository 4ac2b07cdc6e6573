package unnamed;

import com.opera.android.R;
import android.view.View;

import com.opera.android.SocialBrowserSplashUI;

/**
 * Runnable that makes the splash UI's idle tab bar visible. Like any view change, it must run on
 * the UI thread.
 */
public final class SplashShowToolbarTask implements Runnable {
	final SocialBrowserSplashUI ui;

	@Override
	public final void run() {
		this.ui.findViewById(R.id.idle_tab_bar).setVisibility(View.VISIBLE);
	}

	public SplashShowToolbarTask(SocialBrowserSplashUI ui) {
		this.ui = ui;
	}

}
