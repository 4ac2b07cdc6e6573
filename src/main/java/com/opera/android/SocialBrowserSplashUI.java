/*
 * Splash view that hides one child when isToolbarVisible says no toolbar is shown, then schedules
 * SplashShowToolbarTask.
 */
package com.opera.android;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.SplashShowToolbarTask;
import unnamed.SplashToolbarView;

public class SocialBrowserSplashUI extends SplashToolbarView {
	public SocialBrowserSplashUI(Context context) {
		super(context);
	}

	public SocialBrowserSplashUI(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		if(!isToolbarVisible(this.getContext())) {
			this.findViewById(2131493240).setVisibility(View.GONE);
		}

		// The task runs 400 ms after inflation finishes, off the current layout pass.
		this.postDelayed(new SplashShowToolbarTask(this), 400L);
		super.onFinishInflate();
	}
}
